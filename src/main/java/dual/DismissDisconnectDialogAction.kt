/*
 * Callback that tears down the activity's popup dialog, if any.
 */
package dual

import com.taltato.ear.two.dual.CynoRiaActivity

class DismissDisconnectDialogAction(private val activity: CynoRiaActivity) : () -> Unit {
    override fun invoke() {
        activity.popupDialog?.tearDown()
    }
}
