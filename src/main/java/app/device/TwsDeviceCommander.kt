/*
 * Sends a device its commandValue, converted to short bytes, under a fixed command code.
 */
package app.device

import app.text.intToShortBytes
import tws.device.TwsDevice

class TwsDeviceCommander {
    fun sendDeviceCommand(twsDevice: TwsDevice) {
        twsDevice.sendCommand(64546, twsDevice.commandValue.intToShortBytes())
    }
}
