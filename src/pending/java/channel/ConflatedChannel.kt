package channel

import common.DeviceHelper
import coroutines.CoroutineBuilders
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Channel that keeps only the most recently sent element. An element that is replaced or dropped
 * from the buffer is passed to [onUndeliveredElement], if it is set.
 */
internal class ConflatedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    override val isBufferAlwaysEmpty: Boolean get() = false
    /**
     * Read under the same lock that guards every write of value.
     */
    override val isBufferEmpty: Boolean get() = lock.withLock { value === CoroutineBuilders.EMPTY }
    override val isBufferAlwaysFull: Boolean get() = false
    override val isBufferFull: Boolean get() = false

    val lock = ReentrantLock()
    /**
     * EMPTY marks an empty buffer, so a null element can still be buffered.
     */
    var value: Any? = CoroutineBuilders.EMPTY

    override fun offerInternal(element: E): Any {
        val receive: ReceiveOp<E> = lock.withLock {
            closedForSend?.let { return it }
            // if there is no element written in buffer
            if (value === CoroutineBuilders.EMPTY) {
                // find a receiver for an element
                while (true) {
                    // Receivers are looked for only while the buffer is empty; a buffered value
                    // means none was waiting.
                    val candidate = takeFirstReceiveOrPeekClosed() ?: break // break when found none
                    if (candidate is Closed<*>) return candidate
                    // A receiver that cannot be resumed is skipped and the next one is tried.
                    if (candidate.tryResumeSend(element) != null) return@withLock candidate
                }
            }
            // if there was an element in buffer, that old value must be sent
            // to undelivered element handler
            var result: UndeliveredElementException? = null
            if (value !== CoroutineBuilders.EMPTY) {
                onUndeliveredElement?.let {
                    // The handler's failure is kept rather than thrown, so the new element still
                    // replaces the old one.
                    result = DeviceHelper.callUndeliveredElementCatchingException(it, value as E, null)
                }
            }

            // no receiver took the element, so it replaces the buffered one
            value = element
            // Thrown only after value is replaced; withLock still releases the lock.
            result?.let { throw it }
            return CoroutineBuilders.OFFER_SUCCESS
        }

        // Outside of the lock: deliver the element to the resumed receiver
        receive.completeResume(element)
        return receive.result
    }

    override fun enqueueReceive(receive: SendOp<E>): Boolean = lock.withLock {
        super.enqueueReceive(receive)
    }

    override fun pollInternal(): Any? = lock.withLock {
        var result: Any? = value
        // An empty buffer reports the close marker if closed, otherwise POLL_FAILED.
        if (result === CoroutineBuilders.EMPTY) return closedForSend ?: CoroutineBuilders.POLL_FAILED
        value = CoroutineBuilders.EMPTY // Buffer is empty now
        result
    }

    override fun cancelInternal(wasClosed: Boolean) {
        val exception: UndeliveredElementException? = lock.withLock {
            var result: UndeliveredElementException? = null
            if (value !== CoroutineBuilders.EMPTY) {
                onUndeliveredElement?.let {
                    result = DeviceHelper.callUndeliveredElementCatchingException(it, value as E, result)
                }
            }
            value = CoroutineBuilders.EMPTY // Buffer is empty now
            result
        }

        // Cancellation completes before any handler failure is rethrown.
        super.cancelInternal(wasClosed)

        // A failure of the undelivered element handler is rethrown after the cancellation
        exception?.let { throw it }
    }

    override val bufferDebugString: String get() = lock.withLock { "(value=$value)" }
}
