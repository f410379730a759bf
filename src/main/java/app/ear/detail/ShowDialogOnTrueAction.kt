/*
 * On true, shows the activity's lazy service dialog with a null second argument; false is ignored,
 * so dismissal must happen elsewhere.
 */
package app.ear.detail

import com.taltato.ear.two.detail.DaldeVelActivity

internal class ShowDialogOnTrueAction(
    private val activity: DaldeVelActivity,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            activity.lazyService.show(activity.supportFragmentManager, null)
        }
    }
}
