/*
 * Placeholder OTA device callback whose overrides have empty bodies, so progress, result and
 * connection events have no effect.
 */
package app.service

import ota.OtaDevice

/**
 * Ignores every callback.
 */
class StubCallback : OtaDevice.OtaDeviceCallback {
    override fun onProgress(process: Int) {}
    override fun onSuccess() {}
    override fun onError(error: Int, msg: String?) {}
    override fun onDisconnected() {}
    override fun onConnected() {}
    override fun onCancelled() {}
}
