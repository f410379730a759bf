/*
 * On true only, puts the activity into its default state; false and null are ignored.
 */
package app.control.device

import com.taltato.control.device.DrawerActivity

class DrawerResetAction(private val activity: DrawerActivity) : (Boolean?) -> Unit {
        override fun invoke(it: Boolean?) {
            if (it == true) {
                activity.showDefaultState(null)
            }
        }
    }
