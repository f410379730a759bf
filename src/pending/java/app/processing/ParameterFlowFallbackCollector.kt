package app.processing

import androidx.appcompat.app.x_2
import app.processing2.Operation
import app.util.sendValue
import channel.CoroutineChannel

/**
 * Also forwards Fetching states. Exceptions for which x_2.e returns true are dropped, so no Failed
 * state is sent for them.
 */
suspend fun ParameterFlowFallbackCollector(channel: CoroutineChannel<ParameterState<Any?>>, operation: Operation<Any?>) = operation.run {
    // The first parameter of execute keeps its default value.
    this.execute(
        onFetching = { current ->
            sendValue(channel, ParameterState.Fetching(current))
        },
        onApplying = { current, applying -> sendValue(channel, ParameterState.Applying(current, applying)) },
        onFailure = { current, failedToApply, exception -> exception.takeUnless { x_2.e(it) }?.run { sendValue(channel, ParameterState.Failed(current, failedToApply, exception)) } },
        onReady = { current -> sendValue(channel, ParameterState.Ready(current)) },
    )
}
