/*
 * Launches the location source settings action through permissionRegistry and reruns the Bluetooth
 * and location check when its result arrives.
 */
package app.home3

import com.taltato.home.activity.FirstActivity

internal class FirstLocationSettingsListener(
    private val activity: FirstActivity
) : () -> Unit {
    override fun invoke() {
        activity.permissionRegistry.launchAction("android.settings.LOCATION_SOURCE_SETTINGS", FirstActivityResultFinisher(activity))
    }
}
