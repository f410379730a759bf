/*
 * Relays intensity parameter states from upstream in order, filtering by state type only; values
 * are neither buffered nor changed.
 */
package app.profile.usecase

import app.processing.ParameterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntensityParameterFlow(
    private val upstream: Flow<ParameterState<Double>>
) : Flow<ParameterState<Double>> {
    /**
     * If upstream emits only Applying states, the collector receives nothing, yet collection lasts
     * as long as upstream does.
     */
    override suspend fun collect(collector: FlowCollector<ParameterState<Double>>) {
        upstream.collect(object : FlowCollector<ParameterState<Double>> {
            override suspend fun emit(value: ParameterState<Double>) {
                // Skips states that are still being applied
                if (value !is ParameterState.Applying) {
                    collector.emit(value)
                }
            }
        })
    }
}
