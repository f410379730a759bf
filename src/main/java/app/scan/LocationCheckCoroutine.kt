/*
 * Waits 200 ms, stops the current scan and then, on the main thread, shows a bottom dialog asking
 * the user to enable location. Each dialog action either leaves the scan screen or sends the user
 * to system settings.
 */
package app.scan

import android.provider.Settings
import androidx.core.os.bundleOf
import app.text.ActivityNavigator
import com.taltato.base.popupwindow.BottomAlertDialog
import com.taltato.control.R
import com.taltato.control.permission.SystemSwitchActivity
import com.taltato.control.scan.ScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun locationCheckCoroutine(activity: ScanActivity) {
    delay(200)
    // The scan is stopped before the dialog appears, so no devices are found while the user
    // decides.
    activity.scanViewModel.stopScan(false)
    withContext(Dispatchers.Main) {
        // The cancel action opens the switch screen with isBluetooth false and finishes this
        // screen. The confirm action opens the system location settings.
        BottomAlertDialog(
            context = activity,
            titleRes = R.string.location_switch_content,
            positiveRes = R.string.go_to_settings,
            negativeRes = R.string.cancel
        ).showWithActions(activity,
            cancel = {
                val bundle = bundleOf("isBluetooth" to false)
                ActivityNavigator.start(activity, SystemSwitchActivity::class.java, bundle)
                activity.finish()
            },
            confirm = {
                activity.permissionRegistry.launchAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS) {
                    // The scan check runs whatever result the settings screen returns, so location
                    // is checked again after the user comes back.
                    activity.checkAndStartScan()
                }
            }
        )
    }
}
