/*
 * Opens the system switch screen for the activity with false, unlike the location result path,
 * which passes true.
 */
package app.home2

import androidx.fragment.app.FragmentActivity
import app.router3.RouterHub

class OpenSystemSwitchAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        RouterHub.deviceRouter.systemSwitchActivity(activity, false)
    }
}
