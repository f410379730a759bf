/*
 * Asks the device for its firmware version and falls back to protocol.getBesVersion when there is
 * no reply. It calls onFirmwareVersionReady either way, and it returns early if twsDevice is null.
 */
package tws.viewmodel

import com.taltato.telrolio.ota.entity.FirmwareVersion

suspend fun FenbeLioUnknownDevice.retryFirmwareVersion() {
    val device = twsDevice ?: return
    val cmd = device.command.firmwareVersionCommand()
    val message = device.connection.sendCommand(
        cmd.first,
        cmd.second
    )
    if (message != null) {
        val payload = message.payloadAs(FirmwareVersion::class.java)
        // A reply without a parseable payload sets an empty version.
        val version1 = payload?.version ?: ""
        device.firmwareVersion = version1
        onFirmwareVersionReady()
    } else {
        val mac = device.bluetoothDevice
        val s2 = protocol.getBesVersion(mac)
        // An empty fallback keeps the earlier firmwareVersion.
        if (s2.isNotEmpty()) {
            device.firmwareVersion = s2
        }
        onFirmwareVersionReady()
    }
}
