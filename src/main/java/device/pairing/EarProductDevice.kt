/*
 * Extends the base SPP protocol with a fixed identifier. Resetting sends the earphone status
 * command and then the configuration command to the connected device, and each is skipped when no
 * device is connected.
 */
package device.pairing

import app.spp.BaseSppProtocol
import command.DeviceCommands

class EarProductDevice(address: String? = null) : BaseSppProtocol(address, "1016DD") {

    fun resetDevices() {
        getConnectedDevice()?.let { device ->
            DeviceCommands.earphoneStatusCommand(device)
                .execute(true, null)
        }
        getConnectedDevice()?.let { device ->
            DeviceCommands.configurationCommand(device)
                .execute(true, null)
        }
    }
}
