/*
 * Routes a calibration outcome from the test screen to the next screen: success opens the run
 * screen, fail code 1 opens the level screen with the measured noise, and any other fail code
 * opens the result screen as a failure. The test activity is not finished here, so it stays on the
 * back stack under whichever screen opens.
 */
package anc.personalised.os

import android.content.Intent
import android.os.Bundle
import com.taltato.base.protocol.entity.DeviceCalibration
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsLevelActivity
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsResultActivity
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsRunActivity
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsTestActivity

/** Observes calibration result and navigates to run, level or result. */
internal class CalibrationResultHandler(
    private val activity: PersonalisedOsTestActivity
) : (DeviceCalibration?) -> Unit {
    override fun invoke(calibration: DeviceCalibration?) {
        // A null calibration is ignored, so no screen opens.
        if (calibration != null) {
            when {
                // success is checked first, so a successful result never reaches the fail-code
                // branches even if failCode is 1.
                calibration.success -> {
                    val intent = Intent(activity, PersonalisedOsRunActivity::class.java)
                    activity.startActivity(intent)
                }
                // Code 1 passes noiseValue under CURRENT_NOISE instead of a state code.
                calibration.failCode == 1 -> {
                    val bundle = Bundle().apply {
                        putInt("CURRENT_NOISE", calibration.noiseValue)
                    }
                    val intent = Intent(activity, PersonalisedOsLevelActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    activity.startActivity(intent)
                }
                else -> {
                    val bundle = Bundle().apply {
                        putInt("STATE_CODE", calibration.failCode)
                        putBoolean("SUCCESS", false)
                    }
                    val intent = Intent(activity, PersonalisedOsResultActivity::class.java).apply {
                        putExtras(bundle)
                    }
                    activity.startActivity(intent)
                }
            }
        }
    }
}
