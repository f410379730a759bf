/*
 * Wraps each intensity parameter state from upstream in an IntensityParameterChanged event without
 * filtering, so every state, including Applying ones, reaches the collector in upstream order.
 */
package app.profile.usecase

import app.processing.ParameterState
import app.processing.SettingsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntensityParameterEventFlow(
    private val upstream: Flow<ParameterState<Double>>
) : Flow<SettingsEvent.IntensityParameterChanged> {
    override suspend fun collect(collector: FlowCollector<SettingsEvent.IntensityParameterChanged>) {
        upstream.collect(object : FlowCollector<ParameterState<Double>> {
            override suspend fun emit(value: ParameterState<Double>) {
                collector.emit(SettingsEvent.IntensityParameterChanged(value))
            }
        })
    }
}
