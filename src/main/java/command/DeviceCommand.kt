package command

import tws.device.TwsDevice

/**
 * One command to the earbuds: the device, the command id (replies arrive under the same id, see
 * TwsDevice.liveDataFor) and the payload sent when execute gets none.
 */
class DeviceCommand(val device: TwsDevice, val commandId: Int, val payload: ByteArray? = null) {

    /** Sends the command; sync frames are written before the queued ones. */
    fun execute(sync: Boolean, payload: ByteArray?) {
        device.sendCommand(commandId, payload ?: this.payload, sync)
    }
}
