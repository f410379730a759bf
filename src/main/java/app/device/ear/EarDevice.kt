package app.device.ear

import app.device3.Product
import device.firmware.FirmwareVersionProtocol

/**
 * The Ear (2) product: its two colour variants, its pages and its earbud protocol.
 */
class EarDevice : Product() {
    init {
        productId = "B155"
        deviceName = "Ear (2)"
        devices.add(BlackEar2Device())
        devices.add(WhiteEar2Device())
        pageConfig = EarPageNavigator()
        config = FirmwareVersionProtocol()
    }
}
