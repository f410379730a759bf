/*
 * Result callback that branches on the result code. RESULT_OK reruns
 * LeftDrawerFragment.checkBluetoothAndScan, and any other code sends the user to
 * SystemSwitchActivity.
 */
package device.left

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.activity.result.ActivityResult
import app.text.ActivityNavigator
import com.taltato.control.permission.SystemSwitchActivity

class BluetoothResultHandler(private val fragment: LeftDrawerFragment) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            LeftDrawerFragment.checkBluetoothAndScan(fragment)
        } else {
            // The isBluetooth flag travels in the extras bundle passed to ActivityNavigator.start.
            val bundle = bundleOf("isBluetooth" to true)
            val activity = fragment.requireActivity()
            ActivityNavigator.start(activity, SystemSwitchActivity::class.java, bundle)
        }
    }
}
