/*
 * Starts OsFirmwareActivity with UPGRADE_TYPE 2 through the permissionRegistry launcher of the
 * given noise reduction screen. NoiseReductionResultCallback then finishes that screen whatever
 * the result.
 */
package app.ear.ota

import android.content.Intent
import com.taltato.ear.stick.anc.os.OSNoiseReductionActivity
import com.taltato.ear.stick.ota.os.OsFirmwareActivity

class LaunchFirmwareUpgradeAction(
    private val activity: OSNoiseReductionActivity
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, OsFirmwareActivity::class.java)
        intent.putExtra("UPGRADE_TYPE", 2)
        activity.permissionRegistry.launch(intent, NoiseReductionResultCallback(activity))
    }
}
