/*
 * Holds per-side sync ids and default payloads for a TWS device and routes sync commands through
 * it. send fires without waiting, while sendForReply suspends for the device's reply. setSync
 * reports whether the right side answered OK. A sync id of 0 marks a side as unset, and nothing is
 * sent for it.
 */
package tws.device

import androidx.lifecycle.LiveData
import com.taltato.protocol.model.Message

class TwsSyncController(val device: TwsDevice) {
    internal var sessionType = 0
    internal var leftSyncId = 0
    internal var rightSyncId = 0
    internal var leftPayload: ByteArray? = null
    internal var rightPayload: ByteArray? = null
    internal var notifyEnabled = true
    internal var requireAck = true
    internal var forceResponse = true

    fun send(isLeft: Boolean, payload: ByteArray?) {
        // As in sendForReply, a side without a sync id (0) sends nothing.
        if ((if (isLeft) leftSyncId else rightSyncId) == 0) return
        device.sendCommand(
            if (isLeft) leftSyncId else rightSyncId,
            payload ?: if (isLeft) leftPayload else rightPayload,
            false,
            notifyEnabled
        )
    }

    suspend fun sendForReply(isLeft: Boolean, payload: ByteArray?): com.taltato.protocol.model.Message? {
        val id = if (isLeft) leftSyncId else rightSyncId
        if (id == 0) return null
        return device.request(
            id,
            payload ?: if (isLeft) leftPayload else rightPayload
        )
    }

    suspend fun setSync(payload: ByteArray?): Boolean {
        // Always targets the right side; a null reply or a non-OK response gives false.
        return sendForReply(false, payload)?.isRspOk() == true
    }

    fun getMessageLiveData(): LiveData<com.taltato.protocol.model.Message> {
        // Observes messages for the left sync id only.
        return device.liveDataFor(leftSyncId)
    }
}
