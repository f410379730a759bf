/*
 * Opens OsFirmwareActivity from the noise reduction screen with UPGRADE_TYPE 1, through that
 * screen's permissionRegistry launcher. UpgradeResultCallback then closes the screen once any
 * result comes back.
 */
package app.ear.ota

import android.content.Intent
import com.taltato.ear.stick.anc.os.OSNoiseReductionActivity
import com.taltato.ear.stick.ota.os.OsFirmwareActivity

class LaunchFirmwareUpdateAction(
    private val activity: OSNoiseReductionActivity
) : Function0<Unit> {
    override fun invoke() {
        val intent: Intent = Intent(activity, OsFirmwareActivity::class.java)
        // The firmware screen receives 1 under UPGRADE_TYPE; LaunchFirmwareUpgradeAction sends 2
        // instead.
        intent.putExtra("UPGRADE_TYPE", 1)
        intent.setClass(activity, OsFirmwareActivity::class.java)
        activity.permissionRegistry.launch(intent, UpgradeResultCallback(activity))
    }
}
