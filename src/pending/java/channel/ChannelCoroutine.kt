package channel

import androidx.appcompat.app.x_2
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
        // x_2.l0 so it is not dropped.
        if (!channel.close(cause) && !handled) {
            x_2.l0(context, cause)
        }
    }
}
