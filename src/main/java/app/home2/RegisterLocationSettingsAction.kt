/*
 * Opens system location settings through the BaseActivity permission registry and retries the
 * connect click from its callback; the activity must be a BaseActivity, or the cast throws.
 */
package app.home2

import androidx.fragment.app.FragmentActivity
import com.taltato.base.view.BaseActivity

class RegisterLocationSettingsAction(private val activity: FragmentActivity, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        (activity as BaseActivity<*>).permissionRegistry.launchAction("android.settings.LOCATION_SOURCE_SETTINGS") {
            fragment.handleConnectClick()
        }
    }
}
