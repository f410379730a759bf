/*
 * Reacts to a calibration result on the result screen. Success reopens the level screen. Fail code
 * 1 reopens it with the measured noise value under CURRENT_NOISE. Any other code is written to the
 * progress field before the failure message is shown.
 */
package anc.personalised.os

import android.content.Intent
import android.os.Bundle
import com.taltato.base.protocol.entity.DeviceCalibration
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsLevelActivity
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsResultActivity

internal class PersonalisedResultCalibrationHandler(private val activity: PersonalisedOsResultActivity) : (DeviceCalibration?) -> Unit {
    override fun invoke(calibration: DeviceCalibration?) {
        // A null calibration is ignored.
        calibration?.apply {
            if (success) {
                activity.startActivity(Intent(activity, PersonalisedOsLevelActivity::class.java))
                activity.finish()
            } else if (failCode == 1) {
                val bundle = Bundle()
                bundle.putInt("CURRENT_NOISE", noiseValue)
                val intent = Intent(activity, PersonalisedOsLevelActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            } else {
                // The progress field carries the fail code here, as it does in
                // PersonalisedResultFailCodeHandler.
                activity.viewModel.progress.set(failCode)
                activity.showFailureMessage()
            }
        }
    }
}
