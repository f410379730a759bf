/*
 * Builds an OtaDevice for the TWS earbud and links an EarStickOtaProcess to it both ways; returns
 * null when no Bluetooth device is known.
 */
package app.tws

import app.device4.DeviceHolder
import ota.OtaDevice
import ota2.EarStickOtaProcess

class BluetoothTwsProvider(address: String, model: String) : DeviceHolder(address, model) {

    override fun createDeviceInfo(): OtaDevice? {
        val process = EarStickOtaProcess()
        val otaDevice = twsDevice?.bluetoothDevice?.let { OtaDevice(it, process) }
        otaDevice?.let { process.otaDevice = it }
        return otaDevice
    }
}
