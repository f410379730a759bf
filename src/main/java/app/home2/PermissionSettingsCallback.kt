/*
 * Logs a Bluetooth permission denial tagged dotAskAgain under the current device name, or an empty
 * name, then opens the settings screen through the device router.
 */
package app.home2

import androidx.fragment.app.FragmentActivity
import app.router3.RouterHub
import log.LogUtil

class PermissionSettingsCallback(private val fragment: HomeFragment, private val activity: FragmentActivity) : Function1<List<*>, Unit> {
    override fun invoke(permissions: List<*>) {
        LogUtil.writeEntry(fragment.homeViewModel.currentDevice()?.name ?: "", "Bluetooth Permission denial", "HOME_CLICK_CONNECT dotAskAgain")
        RouterHub.deviceRouter.startSettingsActivity(activity)
    }
}
