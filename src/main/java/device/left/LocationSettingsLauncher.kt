/*
 * Opens the system location settings screen through the host BaseActivity's permissionRegistry,
 * passing ActivityResultRefresher as the result callback.
 */
package device.left

import com.taltato.base.view.BaseActivity

class LocationSettingsLauncher(private val fragment: LeftDrawerFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity() as BaseActivity<*>
        activity.permissionRegistry.launchAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, ActivityResultRefresher(fragment))
    }
}
