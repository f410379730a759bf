/*
 * Wraps a BluetoothDeviceItem as a PairItem. It copies the device, its address and the BLE model
 * id once at construction, and adds an observable connected flag that starts false for bindings to
 * watch.
 */
package app.bluetooth2

import android.bluetooth.BluetoothDevice
import androidx.databinding.ObservableBoolean
import app.product.model.PairItem

class DeviceItemViewModel(model: BluetoothDeviceItem) : PairItem() {
    val device: BluetoothDevice
    val address: String

    /**已连接状态*/
    val connected: ObservableBoolean

    val modelId: String?

    val model: BluetoothDeviceItem

    init {
        this.device = model.device
        this.address = this.device.address
        this.model = model
        this.connected = ObservableBoolean()
        // Null when the BLE model carries no model id.
        this.modelId = model.bleDevice.modelId
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("mac:").append(this.address)
        sb.append(",modelId:").append(this.modelId)
        sb.append(",device:").append(this.device)
        return sb.toString()
    }
}
