package dual

import com.taltato.ear.two.R
import com.taltato.ear.two.dual.CynoRiaActivity

class ShowRebootingDialog(private val activity: CynoRiaActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (flag) {
            activity.rebootingDialogHolder.value.apply {
                show(
                    activity.supportFragmentManager,
                    activity.getString(R.string.dual_connection_rebooting)
                )
                // The holder's flag is reset to false after the dialog is shown.
                this.flag=false
            }
        } else {
            // A false flag dismisses the dialog.
            activity.rebootingDialogHolder.value.dismiss()
        }
    }
}
