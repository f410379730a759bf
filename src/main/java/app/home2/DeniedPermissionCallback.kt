/*
 * Logs a Bluetooth permission denial under the current device's name, or an empty name, ignoring
 * the permission list.
 */
package app.home2

import log.LogUtil

class DeniedPermissionCallback(private val fragment: HomeFragment) : Function1<List<*>, Unit> {
    override fun invoke(permissions: List<*>) {
        LogUtil.writeEntry(fragment.homeViewModel.currentDevice()?.name ?: "", "Bluetooth Permission denial", "HOME_CLICK_CONNECT denied")
    }
}
