/*
 * Adds request–reply matching and a listener to SppConnector for OTA traffic. syncSend registers a
 * one-shot callback keyed by the command byte, posts a DeferredTask carrying the message to the
 * main handler, and suspends until the reply arrives. dispatchMessage runs on the main thread: a
 * reply whose first byte matches a waiting command goes to that callback, and everything else goes
 * to the ConnectionListener, which also gets the connect, disconnect and error callbacks.
 */
package ota.connector

import android.util.Log
import app.dispatch.DeferredTask
import app.util.LogHelper
import com.taltato.ota.entity.OTAProcess
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SppOtaConnector : SppConnector() {
    companion object {
        val OTA_UUID: UUID = UUID.fromString("66666666-6666-6666-6666-666666666666")
    }

    /**
     * One waiter per command byte; a second syncSend with the same command replaces the earlier
     * callback, so the earlier call can then end only through cancellation.
     */
    private val responseHandlers = HashMap<Byte, MessageCallback?>()


    suspend fun syncSend(command: Byte, message: ByteArray): ByteArray = suspendCancellableCoroutine { cont ->
        responseHandlers[command] = object : MessageCallback {
            override fun onMessage(bytes: ByteArray) {
                cont.resume(bytes)
            }
        }
        // Cancelling removes the waiter, so a reply that arrives late goes to the listener
        // instead.
        cont.invokeOnCancellation {
            LogHelper.log(Log.ERROR, "invokeOnCancellation $it response:${command.toInt()}")
            responseHandlers.remove(command)
        }
        handler.post(DeferredTask(message, this@SppOtaConnector, 14))
    }

    interface MessageCallback {
        fun onMessage(bytes: ByteArray)
    }

    interface ConnectionListener {
        fun onMessage(message: ByteArray?)
        fun onConnected()
        fun onDisconnected()
        fun onError(error: Int, cause: String?)
    }


    override fun onDisconnect() {
        listener?.onDisconnected()
    }

    override fun onError(code: Int, error: String?) {
        listener?.onError(code, error)
    }

    override fun onConnected() {
        listener?.onConnected()
    }

    override fun dispatchMessage(bytes: ByteArray) {
        // The first byte is the reply's command byte, matched against waiting syncSend calls.
        val handler = if (bytes.isNotEmpty()) responseHandlers.remove(bytes[0]) else null
        // For example, a reply starting with 0x05 resumes the syncSend waiting on command 0x05 and
        // unregisters it, while an empty array always goes to the listener.
        if (handler != null) {
            handler.onMessage(bytes)
        } else {
            listener?.onMessage(bytes)
        }
    }

    /**
     * While this is null, unmatched messages and all connection callbacks are dropped.
     */
    var listener: ConnectionListener? = null

    var otaProcess: OTAProcess? = null

}
