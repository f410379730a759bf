/*
 * Opens the system location settings and, when the user comes back, reruns the Bluetooth-or-scan
 * check through ActivityResultAction.
 */
package app.control.device

import android.provider.Settings
import com.taltato.base.view.BaseActivity

class LocationSettingsAction(private val fragment: EmptyFragment): () -> Unit {
        override fun invoke() {
            // A detached fragment makes this a no-op.
            if (fragment.activity != null) {
                (fragment.activity as BaseActivity<*>).permissionRegistry.launchAction(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                    ActivityResultAction(fragment)
                )
            }
        }
    }
