/*
 * Sender node that also carries a handler for an element that is never delivered. The element is
 * passed to that handler on cancellation, or once the undelivered resume succeeds.
 */
package channel

import kotlinx.coroutines.handleCoroutineException
import common.DeviceHelper
import coroutines.CancellableContinuation

internal class SendElementUndelivered<E>(
    element: E,
    continuation: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredHandler: (E) -> Unit
) : SendElement<E>(element, continuation) {
    override fun onCancelled() {
        val context = continuation.context
        // A handler failure is caught and passed to handleCoroutineException with the continuation's context instead
        // of escaping onCancelled.
        val exception = DeviceHelper.callUndeliveredElementCatchingException(onUndeliveredHandler, element, null)
        if (exception != null) {
            handleCoroutineException(context, exception)
        }
    }

    override fun tryResumeUndelivered(): Boolean {
        // The handler runs only when the base resume succeeds, so a failed attempt does not run
        // it.
        if (!super.tryResumeUndelivered()) return false
        onCancelled()
        return true
    }
}
