package dual

import com.taltato.ear.two.R
import com.taltato.ear.two.dual.CynoRiaActivity

class ShowErrorDialogWithOkay(private val activity: CynoRiaActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // A false flag shows nothing.
        if (!flag) return

        activity.rebootTexts.primaryText.value = activity.getString(R.string.okay)
        activity.rebootTexts.secondaryText.value = activity.getString(R.string.cancel)
        activity.rebootTexts.tertiaryText.value =
            activity.getString(R.string.try_again_later)

        // The status is always timeout, whatever the connection state.
        activity.rebootTexts.statusText.value = activity.getString(R.string.connection_timeout)

        // Both buttons only close the dialog.
        activity.warningDialog.show(
            activity,
            activity.rebootTexts,
            OkWarningDialogAction(activity),
            CancelConfirmDialogAction(activity)
        )
    }
}
