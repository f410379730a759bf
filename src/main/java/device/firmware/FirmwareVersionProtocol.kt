/*
 * Asks the connected TwsDevice for its firmware version and stores the reported version in the
 * saved device record. connect() subscribes to two message codes, reads everything and sends one
 * command. Each reply goes through sendMessage to describeMessage, which decodes a FirmwareVersion
 * payload. If the version is non-empty, it writes it into the DeviceItem for the current device
 * address, and it returns that version.
 */
package device.firmware

import android.util.Log
import app.data.AppPreferences
import app.util.LogHelper
import com.taltato.telrolio.ota.entity.FirmwareVersion
import com.taltato.protocol.model.Message
import device.protocol.BaseDeviceProtocol
import java.util.UUID
import tws.device.TwsDevice

class FirmwareVersionProtocol : BaseDeviceProtocol() {

    override fun connect() {
        // Nothing is subscribed, read or sent until a device address has been selected.
        if (AppPreferences.selectDeviceMac.isEmpty()) return

        DeviceFirmwareHelper.getTwsDevice()?.subscribe(
            intArrayOf(49162, 49159),
            true,
        )
        DeviceFirmwareHelper.getTwsDevice()?.readAll()
        // The command sent here uses the same code that getResponsePayloads returns.
        DeviceFirmwareHelper.getTwsDevice()?.sendCommand(49218)
    }

    override fun disconnect() {

    }

    override fun release() {

    }
    override fun getCharacteristicUuid(): UUID {
            return serviceUuid
        }

    override fun getRequestPayloads(): Pair<Int, ByteArray?> {
            return Pair(49153, null)

        }
    override fun getResponsePayloads(): Pair<Int, ByteArray?> {
            return Pair(49218, null)
        }
    override fun getRetryCounts(): HashMap<Int, Int> = hashMapOf(
            49191 to 49191,
            49193 to 49193,
            49220 to 49220,
            49176 to 49176,
            49158 to 49158,
            49184 to 49184,
            49183 to 49183,
            49217 to 49217,
            64521 to 64521,
            49166 to 49166,
        )

    override fun describeMessage(msg: Message): String {
        val firmwareVersion = msg?.payloadAs(FirmwareVersion::class.java)

        val version = firmwareVersion?.version ?: ""

        // An empty version leaves the stored record alone, and an address with no stored record
        // writes nothing, though the version is still returned.
        if (version.isNotEmpty()) {
            val deviceItem = DeviceFirmwareHelper.findDeviceItem(DeviceFirmwareHelper.getTwsDevice()?.address ?: "")
            deviceItem?.deviceVersion = version
            deviceItem?.let { DeviceFirmwareHelper.deviceItemDao.update(it) }
        }

        LogHelper.log(Log.DEBUG, "Device version string:" + firmwareVersion?.version)
        return version
    }

    override suspend fun sendMessage(msg: Message, device: TwsDevice): String = describeMessage(msg)

}
