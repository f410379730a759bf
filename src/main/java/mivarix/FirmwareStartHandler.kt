/*
 * Callback that finishes every activity in ActivityStack, then starts the firmware screen from the
 * given test activity.
 */
package mivarix

import android.content.Intent
import com.taltato.ear.two.ota.os.OsFirmwareActivity
import com.taltato.ear.two.seal.os.MivaRixStartTestActivity
import app.device4.ActivityStack

class FirmwareStartHandler(val activity: MivaRixStartTestActivity) : () -> Unit {
    override fun invoke() {
                ActivityStack.finishAll()
        activity.startActivity(Intent(activity, OsFirmwareActivity::class.java))
    }
}
