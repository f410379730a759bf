package dual

import com.taltato.ear.two.R
import com.taltato.ear.two.dual.CynoRiaActivity

class ShowRebootingDialog(private val activity: CynoRiaActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (flag) {
            // Shown without auto-dismiss: it stays until a false flag dismisses it.
            activity.lazyService.showWithoutAutoDismiss(
                activity.supportFragmentManager,
                activity.getString(R.string.dual_connection_rebooting)
            )
        } else {
            // A false flag dismisses the dialog.
            activity.lazyService.dismiss()
        }
    }
}
