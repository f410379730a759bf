/*
 * Device protocol for the earbud firmware path, with request code 0xC001, response code 0xC042 and
 * a table of command codes. connect() subscribes the selected TWS device to six codes and calls
 * readAll(). describeMessage() turns a reply into a firmware version string and stores any
 * non-empty version on the matching saved device record.
 */
package ota2

import android.util.Log
import app.data.AppPreferences
import app.util.LogHelper
import com.taltato.telrolio.ota.entity.FirmwareVersion
import com.taltato.protocol.model.Message
import device.protocol.BaseDeviceProtocol
import java.util.UUID
import tws.device.TwsDevice
import device.firmware.DeviceFirmwareHelper
import app.data.DatabaseRegistry

class EarStickOtaHandler: BaseDeviceProtocol() {

    override fun getCharacteristicUuid(): UUID = serviceUuid
    override fun getRequestPayloads(): Pair<Int, ByteArray?> = Pair(0xC001,null)
    override fun getResponsePayloads(): Pair<Int, ByteArray?> = Pair(0xC042,null)
    /**
     * Each command code is stored with itself as its value.
     */
    override fun getRetryCounts(): HashMap<Int, Int> =
        HashMap<Int, Int>().apply {
            put(0xC01F,0xC01F)
            put(0xC041,0xC041)
            put(0xFC09,0xFC09)
            put(0xC00E,0xC00E)
            put(0xC006,0xC006)
        }

    override fun describeMessage(message: Message): String {
        val firmwareVersion: FirmwareVersion? = message?.payloadAs(FirmwareVersion::class.java);
        val firmwareStr = firmwareVersion?.version ?: ""

        // A non-empty version is written to the record found for the current TWS device's address
        // and saved through the DAO; an empty one only gets logged and returned.
        if(firmwareStr.isNotEmpty()) {
            val address: String = DeviceFirmwareHelper.getTwsDevice()?.address?.let { it } ?: ""
            val deviceItem = DeviceFirmwareHelper.findDeviceItem(address)
            deviceItem?.deviceVersion = firmwareStr
            deviceItem?.apply {  DatabaseRegistry.recordDao.update(this) }
        }
        LogHelper.log(Log.DEBUG, "Device version string:${firmwareVersion?.version}")
        return firmwareStr
    }

    /**
     * Returns the version parsed from the given message by describeMessage, including its record
     * update.
     */
    override suspend fun sendMessage(command: Message, device: TwsDevice): String {
        return describeMessage(command)
    }

    override fun connect() {
        val selectDeviceMac = AppPreferences.selectDeviceMac
        // Without a saved selected device address, nothing is subscribed or read.
        if (selectDeviceMac.isEmpty()) {
            return;
        }
        val icDevice = DeviceFirmwareHelper.getTwsDevice();
        // A null TWS device skips the subscription; the device is fetched again for readAll().
        icDevice?.subscribe(intArrayOf(
            0xC00A,
            0xC007,
            0xC01F,
            0xC041,
            0xC00E,
            0xFC09), true);

        DeviceFirmwareHelper.getTwsDevice()?.readAll()
    }

    override fun release() {

    }

    override fun disconnect() {

    }
}
