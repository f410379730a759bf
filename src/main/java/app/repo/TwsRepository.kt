package app.repo

import app.spp.BaseSppProtocol

/**
 * Earbud protocol of the find screen. No product serial is known here, so it always talks to the
 * router's current device.
 */
class TwsRepository(address: String? = null) : BaseSppProtocol(address, null)
