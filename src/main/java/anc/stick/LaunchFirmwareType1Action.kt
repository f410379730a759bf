/*
 * Opens the firmware screen with upgrade type 1 through the activity's permissionRegistry, and
 * finishes the activity right after the launch and again when the result is RESULT_OK.
 */
package anc.stick

import android.app.Activity
import android.content.Intent
import com.taltato.ear.stick.anc.NoiseReductionActivity
import com.taltato.ear.stick.ota.FirmwareActivity

class LaunchFirmwareType1Action(
    private val activity: NoiseReductionActivity
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, FirmwareActivity::class.java)
        intent.putExtra("UPGRADE_TYPE", 1)
        activity.permissionRegistry.launch(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity.finish()
            }
        }
        activity.finish()
    }
}
