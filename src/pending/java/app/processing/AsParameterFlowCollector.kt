package app.processing

import androidx.appcompat.app.x_2
import app.processing2.Collector
import app.util.sendValue
import channel.CoroutineChannel

/**
 * Exceptions for which x_2.e returns true send no Failed state. Unlike the fallback collector, no
 * Fetching state is sent.
 */
suspend fun AsParameterFlowCollector(channel: CoroutineChannel<ParameterState<Any?>>, collector: Collector<Any?>) = collector.collect(
    null,
    { current, applying -> sendValue(channel, ParameterState.Applying(current, applying)) },
    { current, failedToApply, exception -> exception.takeUnless { x_2.e(it) }?.run { sendValue(channel, ParameterState.Failed(current, failedToApply, exception)) } },
    { current -> sendValue(channel, ParameterState.Ready(current)) },
)
