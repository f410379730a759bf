package app.feedback

import com.taltato.support.feedback.SupportFeedbackActivity

/**
 * Shows the pending category picker once the status turns true.
 */
class FinishOnSuccessHandler(
    private val activity: SupportFeedbackActivity,
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            // A false status, or no pending pick, changes nothing.
            if (!activity.categoryPickPending) return
            activity.showCategoryPicker()
            // Cleared after showing, so a repeated true does not open the picker again.
            activity.categoryPickPending = false
        }
    }
}
