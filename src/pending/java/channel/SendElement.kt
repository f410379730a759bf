/*
 * Queue node for a sender suspended with a specific element. The channel reads the element and
 * resumes the waiting continuation with Unit once the element is taken. On close, it resumes the
 * continuation with the channel's send exception.
 */
package channel

import app.util.ResumeTokens
import coroutines.CancellableContinuation
import coroutines.CoroutineBuilders
import kotlin.coroutines.resumeWithException
import lockfree.Symbol

/**
 * Represents sender for a specific element.
 */
internal open class SendElement<E>(
    @JvmField val element: E,
    @JvmField val continuation: CancellableContinuation<Unit>
) : SenderNode() {

    override fun tryResume(): Symbol? {
        // A non-null result from the continuation becomes the shared RESUME_TOKEN; null means the
        // continuation declined the resume.
        return if (continuation.tryResume(Unit, null) != null) ResumeTokens.RESUME_TOKEN else null
    }

    override fun resumeClosed() = continuation.completeResume()
    override fun getElement(): E = element
    override fun resumeWithClosed(closed: Closed<*>) =
        continuation.resumeWithException(closed.sendException)

    override fun toString(): String = "${this::class.java.simpleName}@${CoroutineBuilders.hexAddress(this)}($element)"
}
