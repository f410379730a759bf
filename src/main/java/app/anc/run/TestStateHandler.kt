/*
 * Drives the test screen's views from a status code: 0 starts the test, 1 shows failure and 2
 * shows success, while null and other values are ignored. Starting resets progress to 0 and begins
 * slow progress in the view model. Both end paths stop that progress first, then play a one-shot
 * animation chosen by dark mode and relabel the two buttons.
 */
package app.anc.run

import android.view.View
import app.text.DisplayUtils
import com.taltato.ear.two.R
import com.taltato.ear.two.anc.personalised.run.PersonalisedRunActivity

class TestStateHandler(private val activity: PersonalisedRunActivity) : (Int?) -> Unit {

    override fun invoke(status: Int?) {
        when (status) {
            0 -> onStarted()
            1 -> onFailed()
            2 -> onSuccess()
        }
    }

    private fun onStarted() {
        // While the test runs, the main layout and the animation are hidden, and only the footer
        // and progress stay visible.
        activity.binding.rootLayout.visibility = View.GONE
        activity.binding.footerText.visibility = View.VISIBLE
        // Both the bar and the view model's progress are set to 0 before startSlowProgress, so a
        // retake starts from empty.
        activity.binding.progressBar.setProgress(0)
        activity.viewModel.progress.set(0)
        activity.actionBarBinding.actionView.setSubtitleText(activity.getString(R.string.anc_test_running))
        activity.binding.animationView.visibility = View.GONE
        activity.binding.subtitleText.text = activity.getString(R.string.anc_test_running_detail)
        activity.viewModel.startSlowProgress()
    }

    private fun onFailed() {
        activity.viewModel.stopProgress()
        activity.binding.animationView.visibility = View.VISIBLE
        activity.binding.rootLayout.visibility = View.VISIBLE
        activity.binding.footerText.visibility = View.GONE
        activity.binding.progressBar.setComplete(false)
        val animationRes = if (DisplayUtils.isDarkMode(activity)) {
            "lottie/failed_darkmode.json"
        } else {
            "lottie/failed_lightmode.json"
        }
        activity.binding.animationView.setAnimation(animationRes)
        // A repeat count of 0 plays the animation once.
        activity.binding.animationView.repeatCount = 0
        activity.binding.animationView.playAnimation()
        activity.actionBarBinding.actionView.setSubtitleText(activity.getString(R.string.anc_test_failed))
        activity.binding.titleText.visibility = View.GONE
        // On failure the action button offers a retake and the count text becomes cancel; on
        // success they become apply and retake.
        activity.binding.actionButton.text = activity.getText(R.string.anc_retake_test)
        activity.binding.countText.text = activity.getText(R.string.cancel)

        // The failure message goes through setStatusText, the same path TestErrorHandler uses for
        // its messages.
        val statusText: String = activity.getString(R.string.anc_test_failed_move)
        activity.setStatusText(statusText)
    }

    private fun onSuccess() {
        activity.viewModel.stopProgress()
        activity.binding.rootLayout.visibility = View.VISIBLE
        activity.binding.animationView.visibility = View.VISIBLE
        activity.binding.footerText.visibility = View.GONE
        activity.binding.progressBar.setComplete(true)
        val animationRes = if (DisplayUtils.isDarkMode(activity)) {
            "lottie/success_darkmode.json"
        } else {
            "lottie/success_lightmode.json"
        }
        activity.binding.animationView.setAnimation(animationRes)
        activity.binding.animationView.repeatCount = 0
        activity.binding.animationView.playAnimation()
        activity.actionBarBinding.actionView.setSubtitleText(activity.getString(R.string.ear_tip_fit_test_completed))
        activity.binding.subtitleText.text = activity.getString(R.string.anc_test_success)
        activity.binding.actionButton.text = activity.getText(R.string.eq_apply)
        activity.binding.countText.text = activity.getText(R.string.anc_retake_test)
    }
}
