/*
 * Opens the app settings on every list update and never reads the list contents.
 */
package app.feedback

import com.taltato.support.feedback.SupportFeedbackActivity

class RefreshOnListChanged(
    private val activity: SupportFeedbackActivity,
) : (List<Any?>) -> Unit {
    override fun invoke(items: List<Any?>) {
        activity.openAppSettings()
    }
}
