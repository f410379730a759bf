/*
 * Handles the answer to the request to turn Bluetooth on: on success it reruns the check that
 * leads to scanning, otherwise it opens SystemSwitchActivity with the isBluetooth extra set to
 * true.
 */
package app.control.device

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.activity.result.ActivityResult
import app.text.ActivityNavigator
import com.taltato.control.permission.SystemSwitchActivity

class BluetoothResultAction(private val fragment: EmptyFragment) : (ActivityResult) -> Unit {
        override fun invoke(it: ActivityResult) {
            if (it.resultCode == Activity.RESULT_OK) {
                EmptyFragment.requestBluetoothOrScan(fragment)
            } else {
                val bundle = bundleOf(
                    "isBluetooth" to true
                )
                ActivityNavigator.start(fragment.requireActivity(), SystemSwitchActivity::class.java, bundle)
            }
        }
    }
