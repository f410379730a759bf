/*
 * Builds OTA device info by wrapping the TWS device's Bluetooth device with a new
 * FenbeLioOTAProcess and linking that process back to it.
 */
package app.tws.connection

import app.device4.DeviceHolder
import ear.ota.FenbeLioOTAProcess
import ota.OtaDevice

class TwsConnectionCreator(address: String, model: String) : DeviceHolder(address, model) {

    override fun createDeviceInfo(): OtaDevice? {
        val otaProcess = FenbeLioOTAProcess()
        val device = twsDevice
        val otaDevice = if (device == null) null else {
            val bluetoothDevice = device.bluetoothDevice
            if (bluetoothDevice == null) null else {
                OtaDevice(bluetoothDevice, otaProcess)
            }
        }

        // If there is no twsDevice or no Bluetooth device, null is returned and the process is
        // never given a device.
        if (otaDevice != null) {
            otaProcess.setOTADevice(otaDevice)
        }
        return otaDevice
    }
}
