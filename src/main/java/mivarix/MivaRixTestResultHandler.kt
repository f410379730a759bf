/*
 * Turns a fit-test result into the test screen's title or closes that screen. A null fit means no
 * result yet, so the title shows the testing tips. Otherwise the view model's evaluateFit reduces
 * the fit to a code, which the when below maps.
 */
package mivarix

import com.taltato.base.protocol.entity.DeviceFit
import com.taltato.ear.two.R
import com.taltato.ear.two.seal.os.MivaRixTestActivity

class MivaRixTestResultHandler(val activity: MivaRixTestActivity) : (DeviceFit?) -> Unit {
    override fun invoke(fit: DeviceFit?) {
                // Shown while the device has not yet reported a fit.
                if (fit == null) {
            activity.viewModel.title.set(activity.getString(R.string.ear_tip_fit_testing_tips))
        } else {
            val result = activity.viewModel.evaluateFit(fit)
            // Results -1 to 2 choose a title naming the earbud to adjust (as FitTestResultHandler
            // does), and 3 to 5 close the screen. Any other value leaves the title unchanged.
            when (result) {
                -1 -> activity.viewModel.title.set(activity.getString(R.string.ear_tip_fit_adjust_both, activity.getString(R.string.ear_tip_fit_both_earbud)))
                // 0 means both earbuds fit, so the completed-test tip is shown.
                0 -> activity.viewModel.title.set(activity.getString(R.string.ear_tip_fit_test_completed_tips))
                1 -> activity.viewModel.title.set(activity.getString(R.string.ear_tip_fit_adjust_right, activity.getString(R.string.ear_tip_fit_left_earbud)))
                2 -> activity.viewModel.title.set(activity.getString(R.string.ear_tip_fit_adjust_left, activity.getString(R.string.ear_tip_fit_right_earbud)))
                3 -> activity.finish()
                4 -> activity.finish()
                5 -> activity.finish()
            }
        }
    }
}
