/*
 * Wraps the connected device for one SPP protocol and turns typed calls into sync-controller sends
 * or raw command ids. Each method first calls getConnectedDevice(). With no device, the
 * fire-and-forget calls do nothing, the suspend setters return false and the request returns null.
 */
package app.protocol

import android.util.Base64
import android.util.Log
import app.spp.BaseSppProtocol
import app.text.floatToBytes
import app.util.LogHelper
import app.util.ancSyncController
import app.util.dualSyncController
import app.util.featureSyncController
import app.util.sliderSyncController
import app.util.textSyncController
import com.taltato.protocol.model.Message
import settings.AncSettingsRepository

/**
 * Passes the optional MAC and a fixed identifier string to the base protocol.
 */
class JalreRioSppProtocol(deviceMac: String? = null) : BaseSppProtocol(deviceMac, "DEE8C0") {
    /**
     * Sends to the left controller first, then the right. Each send looks up the device again, so
     * a disconnect between the two skips only the second send.
     */
    fun enableDualFeatures() {
        getConnectedDevice()?.let { AncSettingsRepository.leftSyncController(it, null).send(true, null) }
        getConnectedDevice()?.let { AncSettingsRepository.rightSyncController(it, null).send(true, null) }
    }

    /** Reads whether dual connection is on; the reply, or null without one. */
    suspend fun requestDualEnable(): Message? {
        LogHelper.log(Log.DEBUG, "Support List getDualEnable callback support")
        return getConnectedDevice()?.let { dualSyncController(it, null).sendForReply(true, null) }
    }

    /**
     * The return inside the elvis exits with false when no device is connected; otherwise the
     * result of setSync is returned.
     */
    suspend fun setDualEnable(enabled: Int): Boolean {
        return dualSyncController(getConnectedDevice() ?: return false, enabled).setSync(null)
    }

    fun setFeatureEnabled(enabled: Boolean) {
        getConnectedDevice()?.let { featureSyncController(it, enabled).send(false, null) }
    }

    /**
     * The double is narrowed to a float before encoding, so any precision beyond float is lost.
     */
    fun setSliderValue(value: Double) {
        getConnectedDevice()?.let {
            sliderSyncController(it).send(false, floatToBytes(value.toFloat()))
        }
    }

    fun sendText(text: String) {
        getConnectedDevice()?.let {
            textSyncController(it).send(false, text.toByteArray(Charsets.UTF_8))
        }
    }

    fun sendBase64Command(base64: String) {
        // Malformed input makes decode throw before anything is sent.
        getConnectedDevice()?.sendCommand(61463, Base64.decode(base64, Base64.DEFAULT), false, true)
    }

    suspend fun setPersonalizedANC(mode: Int): Boolean {
        return ancSyncController(getConnectedDevice() ?: return false, mode).setSync(null)
    }

    /**
     * Requests command 61458 with the single payload byte 1 and returns the reply, or null when no
     * device is connected.
     */
    suspend fun requestStatusMessage(): Message? {
        getConnectedDevice()?.let {
            return it.request(61458, byteArrayOf(1))
        }
        return null
    }
}
