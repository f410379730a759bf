package app.service

import ota.OtaDevice

/**
 * Has no body, so every callback falls back to the interface's default implementation.
 */
class StubCallback : OtaDevice.OtaDeviceCallback
