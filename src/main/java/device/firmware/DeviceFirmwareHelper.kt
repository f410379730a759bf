/*
 * Reads firmware and device records through DAOs that open on first use, and reads the connected
 * TwsDevice from the router. getCurrentVersion combines both sources into a single version string.
 */
package device.firmware

import app.database.dao.DeviceDao
import app.database.dao.OtaFirmwareDao
import app.router3.RouterHub
import com.taltato.database.entity.DeviceItem
import com.taltato.database.entity.OTAFirmware
import com.taltato.database.manager.SmartVoiceDatabase
import com.taltato.log.util.AppGlobals
import tws.device.TwsDevice

object DeviceFirmwareHelper {

    /**
     * Opened on first use, so AppGlobals.get() must already be non-null by then or the !! throws.
     */
    private val firmwareDao: OtaFirmwareDao by lazy {
        SmartVoiceDatabase.getInstance(AppGlobals.get()!!).otaFirmwareDao()
    }

    val deviceItemDao: DeviceDao by lazy {
        SmartVoiceDatabase.getInstance(AppGlobals.get()!!).deviceDao()
    }

    fun findFirmware(model: String): OTAFirmware? = firmwareDao.getByModel(model).firstOrNull()

    fun findDeviceItem(address: String): DeviceItem? = deviceItemDao.findByAddress(address)?.firstOrNull()

    fun getTwsDevice(): TwsDevice? = RouterHub.deviceRouter.twsDevice

    // Prefers the version reported by the connected device, then the stored one
    fun getCurrentVersion(): String {
        val device = getTwsDevice()
        return when {
            !device?.firmwareVersion.isNullOrEmpty() -> device?.firmwareVersion ?: ""
            // With no connected device the lookup uses an empty address; a missing record or a
            // null stored version yields an empty string.
            findDeviceItem(device?.address ?: "") != null ->
                findDeviceItem(device?.address ?: "")?.deviceVersion ?: ""

            else -> ""
        }
    }
}
