package anctest

import android.content.Intent
import android.os.Bundle
import com.taltato.base.protocol.entity.DeviceCalibration
import com.taltato.ear.two.anc.personalised.PersonalisedTestActivity
import com.taltato.ear.two.anc.personalised.level.NoiseLevelActivity
import com.taltato.ear.two.anc.personalised.run.PersonalisedRunActivity

/**
 * Moves on from the test: success opens the run screen, failCode 1 (too noisy) the level screen
 * with the measured noise, any other code shows its failure reason; null is ignored.
 */
class TestValueHandler(private val activity: PersonalisedTestActivity) : (DeviceCalibration?) -> Unit {
    override fun invoke(calibration: DeviceCalibration?) {
        if (calibration != null) {
            when {
                calibration.success -> {
                    activity.startActivity(Intent(activity, PersonalisedRunActivity::class.java))
                }
                calibration.failCode == 1 -> {
                    val bundle = Bundle().apply {
                        putInt("CURRENT_NOISE", calibration.noiseValue)
                    }
                    activity.startActivity(Intent(activity, NoiseLevelActivity::class.java).apply {
                        putExtras(bundle)
                    })
                }
                else -> PersonalisedTestActivity.showFailureReason(activity, calibration.failCode)
            }
        }
    }
}
