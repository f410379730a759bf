/*
 * If the device is still connected, reapplies the pending LHDC status; otherwise asks the device
 * to reconnect. In both cases the message dialog is then torn down.
 */
package app.ear.detail

import com.taltato.ear.two.detail.DaldeVelActivity

internal class RetryConnectionAction(
    private val activity: DaldeVelActivity,
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        if (viewModel.controller.getConnectedDevice()?.isConnected == true) {
            viewModel.setLHDCStatus(viewModel.lhdcPending)
        } else {
            activity.viewModel.controller.getConnectedDevice()?.connect()
        }
        val confirmMsgDialog = activity.confirmMsgDialog2

        confirmMsgDialog?.tearDown()
    }
}
