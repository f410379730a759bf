/*
 * On true only, sets settChangeDevice in AppPreferences and then refreshes the home state; null
 * and false are ignored.
 */
package app.control.device

import com.taltato.control.device.DrawerActivity
import app.data.AppPreferences

class DrawerEnableAction(private val activity: DrawerActivity) : (Boolean?) -> Unit {
        override fun invoke(it: Boolean?) {
            if (it == true) {
                AppPreferences.settChangeDevice = true
                activity.refreshHomeState()
            }
        }
    }
