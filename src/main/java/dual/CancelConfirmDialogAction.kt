/*
 * Callback that tears down the activity's reboot dialog, if any.
 */
package dual

import com.taltato.ear.two.dual.CynoRiaActivity

class CancelConfirmDialogAction(private val activity: CynoRiaActivity) : () -> Unit {
    override fun invoke() {
        activity.rebootDialog?.tearDown()
    }
}
