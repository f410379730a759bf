/*
 * Reacts to Bluetooth profile connection states for one TwsDevice by updating the row with the
 * same address in the LeftViewModel's device list. A connect marks that row selected and then
 * hands the device to checkTwsDevice. A disconnect unselects the row, and null or any other state
 * does nothing.
 */
package device.left

import android.bluetooth.BluetoothProfile.STATE_CONNECTED
import android.bluetooth.BluetoothProfile.STATE_DISCONNECTED
import app.device2.DeviceItemModel
import tws.device.TwsDevice

/**
 * Being an (Int?) -> Unit, an instance can be passed wherever a nullable state callback is
 * expected and is run as listener(state).
 */
class DeviceStateListener(
    private val viewModel: LeftViewModel,
    private val twsDevice: TwsDevice
) : (Int?) -> Unit {

    override fun invoke(state: Int?) {
        var deviceItemModel: DeviceItemModel? = null
        // Only the first row whose address matches is changed, and checkTwsDevice still runs when
        // no row matches.
        if (state != null && state == STATE_CONNECTED) {
            val iterator: MutableIterator<DeviceItemModel> = this.viewModel.deviceItems.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val next: DeviceItemModel = iterator.next()
                if (next.address == this.twsDevice.address) {
                    deviceItemModel = next
                    break
                }
            }
            if (deviceItemModel != null) {
                deviceItemModel.setSelected(true)
            }
            this.viewModel.checkTwsDevice(this.twsDevice)
        } else if (state != null && state == STATE_DISCONNECTED) {
            val iterator: MutableIterator<DeviceItemModel> = this.viewModel.deviceItems.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val next: DeviceItemModel = iterator.next()
                if (next.address == this.twsDevice.address) {
                    deviceItemModel = next
                    break
                }
            }
            if (deviceItemModel != null) {
                deviceItemModel.setSelected(false)
            }
        }
    }
}
