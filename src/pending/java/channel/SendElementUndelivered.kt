package channel

import androidx.appcompat.app.x_2
import common.DeviceHelper
import coroutines.CancellableContinuation

internal class SendElementUndelivered<E>(
    element: E,
    continuation: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredHandler: (E) -> Unit
) : SendElement<E>(element, continuation) {
    override fun onCancelled() {
        val context = continuation.context
        // A handler failure is caught and passed to x_2.l0 with the continuation's context instead
        // of escaping onCancelled.
        val exception = DeviceHelper.callUndeliveredElementCatchingException(onUndeliveredHandler, element, null)
        if (exception != null) {
            x_2.l0(context, exception)
        }
    }

    override fun tryResumeUndelivered(): Boolean {
        // The handler runs only if the base resumption succeeded.
        if (!super.tryResumeUndelivered()) return false
        onCancelled()
        return true
    }
}
