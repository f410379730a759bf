/*
 * Reacts to a calibration result on the personalised run screen. A success moves the view model to
 * stage 0, and failure code 1 opens the noise level screen with the measured noise value.
 */
package app.anc.run

import android.os.Bundle
import app.text.ActivityNavigator
import com.taltato.base.protocol.entity.DeviceCalibration
import com.taltato.ear.two.anc.personalised.level.NoiseLevelActivity
import com.taltato.ear.two.anc.personalised.run.PersonalisedRunActivity

class CalibrationResultHandler(private val activity: PersonalisedRunActivity) :
    (DeviceCalibration?) -> Unit {

    override fun invoke(result: DeviceCalibration?) {
        // A null result, or any failure code other than 1, leaves the screen unchanged.
        if (result != null) {
            if (result.success) {
                activity.viewModel.stage.value = 0
            } else if (result.failCode == 1) {
                // Too much ambient noise: show the noise level screen instead
                val bundle = Bundle()
                bundle.putInt("CURRENT_NOISE", result.noiseValue)
                ActivityNavigator.start(activity, NoiseLevelActivity::class.java, bundle)
                activity.finish()
            }
        }
    }
}
