package channel

import coroutines.CoroutineBuilders
import lockfree.LockFreeLinkedListNode

internal abstract class SendOp<in T> : LockFreeLinkedListNode(), ReceiveOp<T> {
    /**
     * Fixed to OFFER_SUCCESS: once a sender resumes this receiver, the offer counts as delivered.
     */
    final override val result: Any? get() = CoroutineBuilders.OFFER_SUCCESS

    /**
     * Called with the [Closed] instance when the channel is closed.
     */
    abstract fun resumeReceiveClosed(closed: Closed<*>)

    /**
     * Handler to run on cancellation once [value] is delivered; none by default.
     */
    open fun offerResult(value: T): ((Throwable) -> Unit)? = null
}
