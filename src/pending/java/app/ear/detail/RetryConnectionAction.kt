package app.ear.detail

import com.taltato.ear.two.detail.DaldeVelActivity

internal class RetryConnectionAction(
    private val activity: DaldeVelActivity,
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.getViewModel()
        // When connected, re-applies the pending LHDC status; otherwise starts a connect. The
        // dialog closes either way.
        if (viewModel.getProduct().getConnectedDevice()?.isConnected == true) {
            viewModel.setLhdcStatus(viewModel.lhdcPending)
        } else {
            activity.getViewModel().getProduct().getConnectedDevice()?.connect()
        }
        val confirmMsgDialog = activity.warningDialog

        confirmMsgDialog.tearDown()
    }
}
