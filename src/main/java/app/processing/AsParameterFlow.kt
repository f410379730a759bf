package app.processing

import app.processing2.Collector
import app.processing2.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * The parameter's states as a flow, for as long as it is collected.
 */
internal fun <T : Any> Collector<T>.asParameterFlow(): Flow<ParameterState<T>> =
    channelFlow { AsParameterFlowCollector(this, this@asParameterFlow) }

/**
 * The states of a parameter that fetches its value, Fetching included.
 */
internal fun <T> Operation<T>.asParameterFlow(): Flow<ParameterState<T>> =
    channelFlow { ParameterFlowFallbackCollector(this, this@asParameterFlow) }
