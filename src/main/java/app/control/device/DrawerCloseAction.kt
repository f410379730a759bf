/*
 * On true only, resets isFinishing and toggles the drawer; the toggle still runs when
 * applicationViewModel is null.
 */
package app.control.device

import com.taltato.control.device.DrawerActivity

class DrawerCloseAction(private val activity: DrawerActivity) : (Boolean?) -> Unit {
        override fun invoke(it: Boolean?) {
            if (it == true) {
                activity.applicationViewModel?.isFinishing?.value = false
                activity.toggleDrawer(true)
            }
        }
    }
