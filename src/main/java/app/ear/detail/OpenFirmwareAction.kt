/*
 * Starts FirmwareActivity from the given activity through the shared navigator, with null as the
 * last argument.
 */
package app.ear.detail

import app.text.ActivityNavigator
import com.taltato.ear.two.detail.DaldeVelActivity
import com.taltato.ear.two.ota.FirmwareActivity

internal class OpenFirmwareAction(
    private val activity: DaldeVelActivity,
) : () -> Unit {
    override fun invoke() {
        ActivityNavigator.start(activity, FirmwareActivity::class.java, null)
    }
}
