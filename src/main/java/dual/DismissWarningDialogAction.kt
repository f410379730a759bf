/*
 * Dismiss callback that tears down the activity's reboot dialog if present.
 */
package dual

import com.taltato.ear.two.dual.CynoRiaActivity

class DismissWarningDialogAction(private val activity: CynoRiaActivity) : () -> Unit {
    override fun invoke() {
        activity.rebootDialog?.tearDown()
    }
}
