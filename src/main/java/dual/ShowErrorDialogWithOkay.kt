/*
 * On a true flag, fills the shared reboot dialog texts with Okay and Cancel buttons, a
 * try-again-later title and a connection timeout message. It then shows the reboot dialog with
 * callbacks that only close it. The texts are set before show() receives them.
 */
package dual

import com.taltato.ear.two.R
import com.taltato.ear.two.dual.CynoRiaActivity

class ShowErrorDialogWithOkay(private val activity: CynoRiaActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (!flag) return

        activity.rebootTexts.confirmText.set(activity.getString(R.string.okay))
        activity.rebootTexts.cancelText.set(activity.getString(R.string.cancel))
        activity.rebootTexts.title.set(
            activity.getString(R.string.try_again_later))

        activity.rebootTexts.message.set(activity.getString(R.string.connection_timeout))

        activity.rebootDialog?.show(
            activity,
            activity.rebootTexts,
            OkWarningDialogAction(activity),
            CancelConfirmDialogAction(activity)
        )
    }
}
