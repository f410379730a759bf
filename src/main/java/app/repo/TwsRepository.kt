package app.repo

import app.device3.DeviceCache
import app.spp.BaseSppProtocol

/**
 * Earbud protocol of the find screen. Ear (1) has a model id per colour, so the given address's saved model id
 * picks the device; without an address (or a saved record) it talks to the router's current device.
 */
class TwsRepository(address: String? = null) : BaseSppProtocol(address, DeviceCache.getDeviceByMac(address)?.modelId)
