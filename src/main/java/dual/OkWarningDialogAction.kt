/*
 * Confirm callback of the Okay error dialog; tears down the reboot dialog if present.
 */
package dual

import com.taltato.ear.two.dual.CynoRiaActivity

class OkWarningDialogAction(private val activity: CynoRiaActivity) : () -> Unit {
    override fun invoke() {
        activity.rebootDialog?.tearDown()
    }
}
