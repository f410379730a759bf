/*
 * Rendezvous channel that reports its buffer as always empty and never full, so an offer goes to
 * the base logic or into the shared queue as a ValueSend node. offerInternal loops over the base
 * offer and its own enqueue step until one succeeds or finds the channel closed. completeResume
 * receives the senders handed over with a Closed. It passes buffered elements to
 * onUndeliveredElement and fails suspended senders with the close.
 */
package channel

import common.DeviceHelper
import coroutines.CoroutineBuilders
import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Channel that never refuses an element: when no receiver is waiting, the element is
 * queued as a buffered send.
 */
internal class RendezvousChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    override val isBufferAlwaysEmpty: Boolean get() = true
    override val isBufferEmpty: Boolean get() = true
    override val isBufferAlwaysFull: Boolean get() = false
    override val isBufferFull: Boolean get() = false

    override fun offerInternal(element: E): Any {
        while (true) {
            // Retried from the top whenever the enqueue step finds a receiver waiting at the
            // queue's tail, because that receiver may now take the element directly.
            val result = super.offerInternal(element)
            when {
                result === CoroutineBuilders.OFFER_SUCCESS -> return CoroutineBuilders.OFFER_SUCCESS
                result === CoroutineBuilders.OFFER_FAILED -> {
                    // append the element to the queue unless a receiver is waiting at its end
                    val queue = this.queue
                    val node = AbstractSendChannel.ValueSend(element)
                    var receive: ReceiveOp<*>?
                    while (true) {
                        // Examining the tail and appending are repeated because addNext fails if
                        // the tail changed in between.
                        val prev = queue.prevNode
                        if (prev is ReceiveOp<*>) {
                            receive = prev
                            break
                        }
                        if (prev.addNext(node, queue)) {
                            receive = null
                            break
                        }
                    }
                    // A null receive means the node was appended, so the element counts as sent; a
                    // Closed tail ends the offer with that Closed, and any other receiver restarts
                    // the outer loop.
                    if (receive == null) return CoroutineBuilders.OFFER_SUCCESS
                    if (receive is Closed<*>) return receive
                }
                result is Closed<*> -> return result
                else -> error("Invalid offerInternal result $result")
            }
        }
    }

    override fun completeResume(token: Any?, closed: Closed<*>) {
        // The token is either a single sender or a list of senders; buffered elements go to the
        // undelivered element handler, suspended senders are resumed with the close
        var undeliveredElementException: UndeliveredElementException? = null
        when (token) {
            null -> return
            is ArrayList<*> -> for (i in token.indices.reversed()) {
                val send: SenderNode = token[i] as SenderNode
                if (send is AbstractSendChannel.ValueSend<*>) {
                    undeliveredElementException = onUndeliveredElement?.let { onUndeliveredElementLocal ->
                        DeviceHelper.callUndeliveredElementCatchingException(onUndeliveredElementLocal, (send as AbstractSendChannel.ValueSend<E>).element, undeliveredElementException)
                    }
                } else {
                    send.resumeWithClosed(closed)
                }
            }
            else -> {
                val send: SenderNode = token as SenderNode
                if (send is AbstractSendChannel.ValueSend<*>) {
                    // A single sender starts with no earlier failure, unlike the list case.
                    undeliveredElementException = onUndeliveredElement?.let { onUndeliveredElementLocal ->
                        DeviceHelper.callUndeliveredElementCatchingException(onUndeliveredElementLocal, (send as AbstractSendChannel.ValueSend<E>).element, null)
                    }
                } else {
                    send.resumeWithClosed(closed)
                }
            }
        }
        // Thrown only after every sender has been resumed or dropped, so one failing handler does
        // not leave other senders pending.
        undeliveredElementException?.let {
            throw it
        }
    }
}
