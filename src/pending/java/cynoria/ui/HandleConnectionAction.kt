package cynoria.ui

import com.taltato.ear.two.dual.os.OSCynoRiaActivity
import log.LogUtil

class HandleConnectionAction(
    private val activity: OSCynoRiaActivity
) : () -> Unit {
    override fun invoke() {
        // Only a connected controller can toggle dual connection; otherwise the dialog title is
        // logged and a reconnect is attempted.
        if (activity.viewModel.controllerDevice.getDevice()?.isConnected() == true) {
            // A null flag counts as disabled.
            val enable = activity.viewModel.dualConnectionEnabled.get() ?: false
            activity.viewModel.switchDualConnection(!enable)
        } else {
            LogUtil.write(
                activity.viewModel.controllerDevice.getDevice()?.getAddress() ?: "",
                "Dual connection",
                "OS_DUAL_DIALOG " + activity.dialogData.title.get()
            )
            activity.viewModel.controllerDevice.getDevice()?.connect()
        }
    }
}
