/*
 * Exposes a router target's OTA device info and its optional TWS device.
 */
package app.device4

import app.router3.RouterTarget
import ota.OtaDevice
import tws.device.TwsDevice

interface DeviceInfo : RouterTarget {
        val deviceInfo: OtaDevice
        val twsDevice: TwsDevice?
}
