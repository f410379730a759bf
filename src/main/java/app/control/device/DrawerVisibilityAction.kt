/*
 * On true, shows the action bar, sets settChangeDevice and refreshes the home state; false leaves
 * the bar as it is rather than hiding it.
 */
package app.control.device

import android.view.View
import com.taltato.control.device.DrawerActivity
import app.data.AppPreferences

class DrawerVisibilityAction(private val activity: DrawerActivity) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            if (it) {
                activity.binding.actionBar.visibility = View.VISIBLE
                AppPreferences.settChangeDevice = true
                activity.refreshHomeState()
            }
        }
    }
