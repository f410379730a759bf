/*
 * On a true flag, fills the activity's pending dialog texts and shows the confirmation message
 * dialog with a retry action and a dismiss action; a false flag does nothing.
 */
package app.ear.detail

import com.taltato.ear.two.R
import com.taltato.ear.two.detail.DaldeVelActivity

internal class ConnectionFailureDialogAction(
    private val activity: DaldeVelActivity,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (flag) {
            activity.pendingTexts.confirmText.set(activity.getString(R.string.okay))
            activity.pendingTexts.cancelText.set(activity.getString(R.string.cancel))
            activity.pendingTexts.title.set(activity.getString(R.string.try_again_later))
            // A device that is still connected gets the operation-failed message, while no device
            // or a disconnected one gets the timeout message.
            if (activity.viewModel.controller.getConnectedDevice()?.isConnected == true) {
                activity.pendingTexts.message.set(activity.getString(R.string.fail_to_operate))
            } else {
                activity.pendingTexts.message.set(activity.getString(R.string.connection_timeout))
            }
            val confirmMsgDialog = activity.confirmMsgDialog2
            // Nothing is shown when the activity holds no dialog.
            confirmMsgDialog?.show(
                activity, activity.pendingTexts,
                RetryConnectionAction(activity),
                DismissWarningAltAction(activity)
            )
        }
    }
}
