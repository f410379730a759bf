/*
 * Wraps each enabled-flag parameter state from upstream in an IsEnabledParameterChanged event
 * without filtering, so every state, including Applying ones, reaches the collector in upstream
 * order.
 */
package app.profile.usecase

import app.processing.ParameterState
import app.processing.SettingsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsEnabledParameterEventFlow(
    private val upstream: Flow<ParameterState<Boolean>>
) : Flow<SettingsEvent.IsEnabledParameterChanged> {
    override suspend fun collect(collector: FlowCollector<SettingsEvent.IsEnabledParameterChanged>) {
        upstream.collect(object : FlowCollector<ParameterState<Boolean>> {
            override suspend fun emit(value: ParameterState<Boolean>) {
                collector.emit(SettingsEvent.IsEnabledParameterChanged(value))
            }
        })
    }
}
