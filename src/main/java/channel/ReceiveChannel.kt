/*
 * Receiving side: non-suspending try, suspending receive reporting closure as result,
 * cancellation.
 */
package channel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelResult

interface ReceiveChannel<out E> {
    fun tryReceive(): Any?

    fun cancel(cause: CancellationException?)

    suspend fun receiveCatching(): ChannelResult<E>
}
