/*
 * Any result other than 1 or 2, including null, does nothing. On success, the search field text is
 * passed to the finish screen under EMAIL_ADDRESS, and the activity finishes after that screen is
 * started.
 */
package app.feedback

import android.os.Bundle
import com.taltato.feedback.R
import com.taltato.support.feedback.FeedbackFinishActivity
import com.taltato.support.feedback.SupportFeedbackActivity
import app.text.ActivityNavigator

/**
 * Opens the finish screen when sending succeeded (1), shows an error when it
 * failed (2).
 */
class SendResultHandler(
    private val activity: SupportFeedbackActivity,
) : (Int?) -> Unit {
    override fun invoke(sendResult: Int?) {
        if (sendResult == 1) {
            Bundle().also {
                it.putString("EMAIL_ADDRESS", activity.binding.searchEdit.text?.toString())
                ActivityNavigator.start(activity, FeedbackFinishActivity::class.java, it)
            }
            activity.finish()
        } else if (sendResult == 2) {
            activity.showErrorSnackbar(
                activity.getString(R.string.send_error),
            )
        }
    }
}
