package app.processing

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import app.processing2.Operation

/**
 * Also forwards Fetching states. Cancellations are dropped, so no Failed
 * state is sent for them.
 */
suspend fun <T> ParameterFlowFallbackCollector(channel: ProducerScope<ParameterState<T>>, operation: Operation<T>) = operation.run {
    // The first parameter of execute keeps its default value.
    this.execute(
        onStart = { current ->
            channel.trySendBlocking(ParameterState.Fetching(current))
        },
        onProgress = { current, applying -> channel.trySendBlocking(ParameterState.Applying(current, applying)) },
        onError = { current, failedToApply, exception -> exception.takeUnless { it is CancellationException }?.run { channel.trySendBlocking(ParameterState.Failed(current, failedToApply, exception)) } },
        onDone = { current -> channel.trySendBlocking(ParameterState.Ready(current)) },
    )
}
