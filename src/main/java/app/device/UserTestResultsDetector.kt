package app.device

import app.router3.RouterHub
import com.taltato.base.util.AppGlobals
import com.taltato.database.manager.SmartVoiceDatabase
import tws.device.TwsDevice

/**
 * The connected earbuds and the stored version of their firmware.
 */
object UserTestResultsDetector {

    val twsDevice: TwsDevice?
        get() = RouterHub.deviceRouter.twsDevice

    /**
     * Stores the version on the device record of the connected earbuds; without a record nothing
     * is stored.
     */
    fun saveVersion(version: String) {
        val context = AppGlobals.get() ?: return
        val deviceDao = SmartVoiceDatabase.getInstance(context).deviceDao()
        val deviceItem = deviceDao.findByAddress(twsDevice?.address ?: "").firstOrNull() ?: return
        deviceItem.deviceVersion = version
        deviceDao.update(deviceItem)
    }
}
