package channel

import lockfree.LockFreeLinkedListNode
import lockfree.Symbol

internal abstract class SenderNode() : LockFreeLinkedListNode() {
    /**
     * Attempts to resume the waiting sender and returns a non-null token if it was successful.
     */
    abstract fun tryResume(): Symbol?

    /**
     * Called when the send is cancelled; does nothing by default.
     */
    open fun onCancelled() {}

    /**
     * Completes a resumption accepted by [tryResume].
     */
    abstract fun resumeClosed()

    /**
     * Returns Any? because the element type is not known here; SendElement narrows it to E.
     */
    abstract fun getElement(): Any?

    abstract fun resumeWithClosed(closed: Closed<*>)
}
