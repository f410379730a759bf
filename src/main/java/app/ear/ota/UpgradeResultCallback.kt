/*
 * Closes the given noise reduction screen whenever the launched activity returns, ignoring the
 * result code and data.
 */
package app.ear.ota

import androidx.activity.result.ActivityResult
import com.taltato.ear.stick.anc.os.OSNoiseReductionActivity

class UpgradeResultCallback(
    private val activity: OSNoiseReductionActivity
) : Function1<ActivityResult, Unit> {
    override fun invoke(activityResult: ActivityResult) {
        activity.finish()
    }
}
