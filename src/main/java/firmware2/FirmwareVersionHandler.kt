/*
 * Protocol handler that reads a device's firmware version. connect subscribes the current device
 * to a fixed set of numeric message codes and asks it to read them all. describeMessage takes the
 * version payload from a reply, stores it on the matching database record and returns it.
 * sendMessage sends nothing itself and only passes the message to describeMessage. connect does
 * nothing until a device address has been selected in the preferences.
 */
package firmware2

import android.util.Log
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.router3.RouterHub
import app.util.LogHelper
import com.taltato.telrolio.ota.entity.FirmwareVersion
import com.taltato.database.entity.DeviceItem
import com.taltato.protocol.model.Message
import device.firmware.DeviceFirmwareHelper
import device.protocol.BaseDeviceProtocol
import java.util.UUID
import tws.device.TwsDevice

class FirmwareVersionHandler : BaseDeviceProtocol() {
    override fun getCharacteristicUuid(): UUID {
        return serviceUuid
    }

    override fun connect() {
        if (AppPreferences.selectDeviceMac.isEmpty()) return
        val device = DeviceFirmwareHelper.getTwsDevice()
        device?.subscribe(
            intArrayOf(
                49162,
                49159,
                49183,
                49217,
                49166,
                64521
            ), true
        )
        // Looks the device up again instead of reusing device; a null result skips the read.
        DeviceFirmwareHelper.getTwsDevice()?.readAll()
    }

    override fun disconnect() {
    }

    override fun release() {
    }

    /**
     * Requests and responses are identified by code alone, with no payload bytes.
     */
    override fun getRequestPayloads(): Pair<Int, ByteArray?> {
        return Pair(49153, null)
    }

    override fun getResponsePayloads(): Pair<Int, ByteArray?> {
        return Pair(49218, null)
    }

    override fun getRetryCounts(): HashMap<Int, Int> {
        val retryCounts = HashMap<Int, Int>()
        retryCounts[49183] = 49183
        retryCounts[49217] = 49217
        retryCounts[64521] = 64521
        retryCounts[49166] = 49166
        retryCounts[49158] = 49158
        return retryCounts
    }

    override suspend fun sendMessage(
        exMessage: Message,
        device: TwsDevice
    ): String {
        return describeMessage(exMessage)
    }

    /**
     * An empty or missing version leaves the database untouched, but the version is still logged
     * and returned as an empty string.
     */
    override fun describeMessage(msg: Message): String {
        val firmwareVersion: FirmwareVersion? = msg?.payloadAs(
            FirmwareVersion::class.java
        )
        val version: String = firmwareVersion?.version ?: ""

        if (version.length > 0) {
            val selectDeviceMac =
                AppPreferences.selectDeviceMac
            // The device itself comes from the router; the stored address only decides whether it
            // is looked up.
            val twsDevice: TwsDevice? = if (selectDeviceMac.isNullOrEmpty()) {
                null
            } else {
                RouterHub.deviceRouter.twsDevice as TwsDevice
            }
            val address = twsDevice?.address ?: ""
            // With no device the address is empty, and only the first record found for the address
            // gets the new version.
            val deviceEntityList =
                DatabaseRegistry.recordDao.findByAddress(address)
            val deviceEntity: DeviceItem? =
                deviceEntityList?.firstOrNull()
            if (deviceEntity != null) {
                deviceEntity.deviceVersion = version
            }
            if (deviceEntity != null) {
                DatabaseRegistry.recordDao.update(deviceEntity)
            }
        }
        LogHelper.log(
            Log.DEBUG, "Device version string:" + firmwareVersion?.version
        )
        return version
    }

}
