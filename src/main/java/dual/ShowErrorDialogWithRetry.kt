/*
 * On a true flag, fills the shared reboot dialog texts and shows the retry dialog. The message
 * reports a failed operation while the device is still connected and a connection timeout
 * otherwise. The confirm action repeats the same connected check: it toggles the connection when
 * connected and reconnects when not.
 */
package dual

import com.taltato.ear.two.R
import com.taltato.ear.two.dual.CynoRiaActivity

class ShowErrorDialogWithRetry(private val activity: CynoRiaActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (!flag) return

        activity.rebootTexts.confirmText.set(activity.getString(R.string.try_again))
        activity.rebootTexts.cancelText.set(activity.getString(R.string.cancel))
        activity.rebootTexts.title.set(activity.getString(R.string.try_again_later))

        if (activity.viewModel.controller.getConnectedDevice()?.isConnected == true) {
            activity.rebootTexts.message.set(activity.getString(R.string.fail_to_operate))
        } else {
            activity.rebootTexts.message.set(activity.getString(R.string.connection_timeout))
        }

        activity.rebootDialog?.show(
            activity,
            activity.rebootTexts,
            ConfirmWarningDialogAction(activity),
            CancelWarningDialogAction(activity)
        )
    }
}
