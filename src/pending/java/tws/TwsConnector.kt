/*
 * Builds an OtaDevice from the inherited twsDevice's Bluetooth device and stores it as the new
 * process's deviceInfo; when either is missing it returns null and leaves the process unlinked.
 */
package tws

import app.device4.DeviceHolder
import device.firmware.JalreRioOtaProcess
import ota.OtaDevice

class TwsConnector(address: String, model: String) : DeviceHolder(address, model) {
    override fun createDeviceInfo(): OtaDevice? {
        val jalreRioOtaProcess = JalreRioOtaProcess()
        val twsDevice = this.twsDevice
        val device = twsDevice?.bluetoothDevice
        val otaDevice = if (twsDevice == null || device == null) {
            null
        } else {
            OtaDevice(device, jalreRioOtaProcess)
        }
        otaDevice?.let { jalreRioOtaProcess.deviceInfo = it }
        return otaDevice
    }
}
