/*
 * Reruns the Bluetooth-or-scan check for the fragment each time it is invoked.
 */
package app.control.device

class RetryPermissionAction(private val fragment: EmptyFragment) : () -> Unit {
        override fun invoke() {
            EmptyFragment.requestBluetoothOrScan(fragment)
        }
    }
