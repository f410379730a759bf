/*
 * Lazily builds the device's OTA info and TWS device on first access and caches them, so a
 * subclass only has to supply createDeviceInfo.
 */
package app.device4

import app.device3.DeviceCache
import ota.OtaDevice
import tws.device.TwsDevice

abstract class DeviceHolder(private val address: String, private val model: String?) :
        DeviceInfo {
    private var cachedTwsDevice: TwsDevice? = null
    private var cachedDeviceInfo: OtaDevice? = null
    override val deviceInfo: OtaDevice
        get() {
            // createDeviceInfo must return non-null here, or the !! below throws, because a null
            // result is not cached.
            if (cachedDeviceInfo == null) {
                cachedDeviceInfo = createDeviceInfo()
            }
            return cachedDeviceInfo!!
        }

    override val twsDevice: TwsDevice?
        get() {
            // A null result from DeviceCache is not cached, so each access retries the lookup. A
            // null model is passed as an empty string.
            if (cachedTwsDevice == null) {
                cachedTwsDevice = DeviceCache.createDevice(
                                                address,
                                                model ?: ""
                                )
                                ?.twsDevice
            }
            return cachedTwsDevice
        }

    abstract fun createDeviceInfo(): OtaDevice?
}
