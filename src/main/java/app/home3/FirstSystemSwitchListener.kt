/*
 * Opens the system switch screen, passing false, and then finishes the stored activity.
 */
package app.home3

import com.taltato.home.activity.FirstActivity
import app.router3.RouterHub

internal class FirstSystemSwitchListener(
    private val activity: FirstActivity
) : () -> Unit {
    override fun invoke() {
        RouterHub.deviceRouter.systemSwitchActivity(activity, false)
        activity.finish()
    }
}
