/*
 * Ends a device search when invoked with a cause: it marks the shared flag as finished, detaches
 * the listener, stops discovery if permitted and resumes the continuation with null.
 */
package bluetooth.broadcast

import app.bluetooth2.BluetoothDeviceItem
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class DiscoveryCancelHandler(
    private val controller: BluetoothBroadcast,
    private val session: Ref.BooleanRef,
    private val continuation: CancellableContinuation<BluetoothDeviceItem?>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Setting the flag first makes the discovery callback ignore later devices and stop
        // restarting discovery.
        session.element = true
        controller.listener = null

        if (controller.helper?.hasBluetoothPermissions() == true) {
            controller.helper?.bluetoothAdapter?.cancelDiscovery()
        }
        continuation.resume(null)
    }
}
