/*
 * Waits 200 ms, then on the main thread asks the system to turn Bluetooth on through the
 * activity's permission registry. If the user agrees, the scan check runs again. Otherwise the
 * system-switch screen opens with isBluetooth set to true and the scan screen finishes.
 */
package app.scan

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import androidx.core.os.bundleOf
import app.text.ActivityNavigator
import com.taltato.control.permission.SystemSwitchActivity
import com.taltato.control.scan.ScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun grantedPermissionCoroutine(activity: ScanActivity) {
    delay(200)
    // The launch and its result callback touch the activity, so they run on the main dispatcher.
    withContext(Dispatchers.Main) {
        activity.permissionRegistry.launchAction(BluetoothAdapter.ACTION_REQUEST_ENABLE) {
            if (it.resultCode == Activity.RESULT_OK) {
                activity.checkAndStartScan()
            } else {
                val bundle = bundleOf("isBluetooth" to true)
                ActivityNavigator.start(activity, SystemSwitchActivity::class.java, bundle)
                activity.finish()
            }
        }
    }
}
