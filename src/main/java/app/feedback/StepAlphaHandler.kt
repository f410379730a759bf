/*
 * Every call first dims all three step buttons to 0.2 alpha and clears the attach button text, so
 * only the current step stays lit. Steps other than -1, 0, 1 and 2 leave every button dimmed and
 * the text blank.
 */
package app.feedback

import com.taltato.feedback.R
import com.taltato.support.feedback.SupportFeedbackActivity

/**
 * Highlights the indicator of the current step; step -1 shows the send label.
 */
class StepAlphaHandler(
    private val activity: SupportFeedbackActivity,
) : (Int) -> Unit {
    override fun invoke(step: Int) {
        activity.binding.sendButton.alpha = 0.2f
        activity.binding.closeButton.alpha = 0.2f
        activity.binding.retryButton.alpha = 0.2f
        activity.binding.attachButton.text = ""

        when (step) {
            -1 -> activity.binding.attachButton.text = activity.getString(R.string.send_feedback)
            0 -> activity.binding.sendButton.alpha = 1f
            1 -> activity.binding.closeButton.alpha = 1f
            2 -> activity.binding.retryButton.alpha = 1f
        }
    }
}
