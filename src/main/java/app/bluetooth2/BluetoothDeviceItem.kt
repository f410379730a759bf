/*
 * Pairs a platform BluetoothDevice with its BleDeviceModel; toString joins both objects' own
 * string forms as "device:...,bleDevice:...".
 */
package app.bluetooth2

import android.bluetooth.BluetoothDevice

class BluetoothDeviceItem(
    /**
    bluetooth device
     */
    val device: BluetoothDevice,

    /**
    ble Device
     */
    val bleDevice: BleDeviceModel
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("device:").append(this.device)
        sb.append(",bleDevice:").append(this.bleDevice)
        return sb.toString()
    }
}
