/*
 * Suspends until the device delivers a reply to a message. It stores a listener in the device
 * cache, keyed by the command, and the first reply resumes it. The listener is removed if the
 * coroutine is cancelled.
 */
package control.device

import com.taltato.protocol.model.Message
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

final class SyncSendCoroutine(private val device: EasyTWSDevice, private val message: Message) {

    suspend fun send(): Message = suspendCancellableCoroutine { continuation ->
        val id = (message.command and 0x7FFF).toString()
        device.cache.put(id, object : EasyTWSDevice.MessageListener {
            override fun onMessage(incomingMessage: Message) {
                if (continuation.isActive) {
                    continuation.resume(incomingMessage)
                }
            }
        })
        continuation.invokeOnCancellation {
            device.cache.remove(id)
        }
        // The bytes are queued only after the listener is registered, so a quick reply still finds
        // it.
        device.syncQueue.add(message.toByteArray())
    }
}
