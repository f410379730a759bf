/*
 * Restarts the Bluetooth-or-scan check once any launched activity returns, whatever its result
 * code.
 */
package app.control.device

import androidx.activity.result.ActivityResult

class ActivityResultAction(private val fragment: EmptyFragment) : (ActivityResult) -> Unit {
        override fun invoke(it: ActivityResult) {
            EmptyFragment.requestBluetoothOrScan(fragment)
        }
    }
