package channel

import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

internal class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    channel: TranslationYValue
) : AbstractCoroutine<Unit>(parentContext, channel),
    CoroutineChannel<E> {
    override val isActive: Boolean
        get() = super.isActive

    override fun onCompletionValue(value: Unit) {
        channel.close()
    }

    override fun onCancellation(cause: Throwable, handled: Boolean) {
        // close returns false when the channel was already closed; an unhandled cause then goes to
        // handleCoroutineException so it is not dropped.
        if (!channel.close(cause) && !handled) {
            handleCoroutineException(context, cause)
        }
    }
}
