/*
 * Resumes a waiting coroutine with the first discovered device that passes the filter. A shared
 * flag marks the search as finished, and the cancel handler sets the same flag. Once the flag is
 * set, later devices and scan-stop events are ignored. If a scan stops before any match, discovery
 * is restarted while permissions are granted.
 */
package bluetooth.broadcast

import app.bluetooth2.BluetoothDeviceItem
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class DeviceDiscoveryCallback(
    private val session: Ref.BooleanRef,
    private val controller: BluetoothBroadcast,
    private val deviceFilter: (BluetoothDeviceItem) -> Boolean,
    private val continuation: CancellableContinuation<BluetoothDeviceItem?>,
) : BluetoothBroadcast.BroadcastListener {
    override fun onScanStarted() {
    }

    override fun onDeviceFound(device: BluetoothDeviceItem) {
        // The flag check stops the continuation from being resumed twice.
        if (!deviceFilter(device) || session.element) return
        session.element = true
        // Detaching the listener stops further callbacks for this search.
        controller.listener = null

        if (controller.helper?.hasBluetoothPermissions() == true) {
            controller.helper?.bluetoothAdapter?.cancelDiscovery()
        }
        continuation.resume(device)
    }

    /**
     * A scan-stop event after the search has finished must not start a new discovery.
     */
    override fun onScanStopped() {
        if (session.element) return

        // Keep discovering until a matching device has been found
        if (controller.helper?.hasBluetoothPermissions() != true) return
        controller.helper?.bluetoothAdapter?.startDiscovery()
    }
}
