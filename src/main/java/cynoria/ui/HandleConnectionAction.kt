/*
 * Runs as the dialog's confirm action. If the controller's device is connected, it requests the
 * opposite of the view model's connected flag, with an unset flag read as false. Otherwise it logs
 * the popup title and asks the device to connect.
 */
package cynoria.ui

import com.taltato.ear.two.dual.os.OSCynoRiaActivity
import log.LogUtil

class HandleConnectionAction(
    private val activity: OSCynoRiaActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.controller.getConnectedDevice()?.isConnected == true) {
            val enable = activity.viewModel.connected.get() ?: false
            activity.viewModel.toggleConnection(!enable)
        } else {
            // The entry is logged with an empty address when there is no device.
            LogUtil.writeEntry(
                activity.viewModel.controller.getConnectedDevice()?.address ?: "",
                "Dual connection",
                "OS_DUAL_DIALOG " + activity.rebootPopup.title.get()
            )
            activity.viewModel.controller.getConnectedDevice()?.connect()
        }
    }
}
