/*
 * Receives scan start and stop events, plus found, lost and signal-strength updates for each
 * device from a Bluetooth scan.
 */
package bluetooth.callback

import android.bluetooth.BluetoothDevice

interface BluetoothScanCallback {
    fun onScanStart()
    fun onScanStop()
    fun onDeviceFound(device: BluetoothDevice)
    fun onDeviceLost(device: BluetoothDevice)
    fun onRssiChanged(device: BluetoothDevice, rssi: Int)
}
