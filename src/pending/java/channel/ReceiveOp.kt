package channel

import lockfree.Symbol

/**
 * Resumption is two-step: tryResumeSend claims the receiver, then completeResume delivers, as
 * ConflatedChannel does outside its lock.
 */
internal interface ReceiveOp<in E> {
    /**
     * Tries to resume this operation with the given [value] and returns a non-null token
     * if it was successful.
     */
    fun tryResumeSend(value: Any?): Symbol?

    /**
     * Completes a resumption accepted by [tryResumeSend], handing over [element].
     */
    fun completeResume(element: E)

    /**
     * Result reported to the sender once this operation has been resumed.
     */
    val result: Any?
}
