/*
 * Handles fit results on the start screen. The first non-null result that arrives while the view
 * model's checking flag is set goes through mapFitResult. Codes 3, 4 and 5 show a failure dialog
 * with a matching message, and any other code opens FitTestActivity and finishes the start screen.
 */
package app.fit

import app.text.ActivityNavigator
import com.taltato.base.protocol.entity.DeviceFit
import com.taltato.ear.two.R
import com.taltato.ear.two.seal.FitTestActivity
import com.taltato.ear.two.seal.StartFitTestActivity

class StartFitResultHandler(private val activity: StartFitTestActivity) : (DeviceFit?) -> Unit {
    override fun invoke(fit: DeviceFit?) {
        // checking is consumed once, so later emissions cannot reopen a dialog or navigate
        // twice. Null results leave it set.
        if (fit != null && activity.viewModel.checking) {
            activity.viewModel.checking = false
            when (activity.viewModel.mapFitResult(fit)) {
                3 -> StartFitTestActivity.showFailureDialog(activity, activity.getString(R.string.anc_test_failed_call))
                4 -> StartFitTestActivity.showFailureDialog(activity, activity.getString(R.string.anc_test_failed_move))
                5 -> StartFitTestActivity.showFailureDialog(activity, activity.getString(R.string.anc_test_failed_earbuds))
                else -> {
                    ActivityNavigator.start(activity, FitTestActivity::class.java, null)
                    activity.finish()
                }
            }
        }
    }
}
