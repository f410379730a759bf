package app.processing

import app.processing2.Collector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * A cancellation sends no Failed state. Unlike the fallback collector, no
 * Fetching state is sent.
 */
suspend fun <T : Any> AsParameterFlowCollector(channel: ProducerScope<ParameterState<T>>, collector: Collector<T>) = collector.collect(
    "asParameterFlow",
    { current, applying -> channel.trySendBlocking(ParameterState.Applying(current, applying)) },
    { current, failedToApply, exception -> exception.takeUnless { it is CancellationException }?.run { channel.trySendBlocking(ParameterState.Failed(current, failedToApply, exception)) } },
    { current -> channel.trySendBlocking(ParameterState.Ready(current)) },
)
