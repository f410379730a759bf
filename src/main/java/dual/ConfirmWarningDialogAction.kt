/*
 * Confirm callback of the retry dialog. If the connected device reports a live connection, it
 * flips the view model's connection toggle to the inverse of disconnectFlag, with null read as
 * false. Otherwise it logs the dialog message under the device address and asks the device to
 * connect again. Either way it then tears down the reboot dialog.
 */
package dual

import com.taltato.ear.two.dual.CynoRiaActivity
import log.LogUtil

class ConfirmWarningDialogAction(private val activity: CynoRiaActivity) : () -> Unit {
    override fun invoke() {
        val isConnected =
            activity.viewModel.controller.getConnectedDevice()?.isConnected == true

        if (isConnected) {
            activity.viewModel.toggleConnection(!(activity.viewModel.disconnectFlag.value ?: false))
        } else {
            val address = activity.viewModel.controller.getConnectedDevice()?.address ?: ""
            LogUtil.writeEntry(
                address,
                "Dual connection",
                "DUAL_DIALOG ${activity.rebootTexts.message.get()}"
            )
            activity.viewModel.controller.getConnectedDevice()?.connect()
        }
        activity.rebootDialog?.tearDown()
    }
}
