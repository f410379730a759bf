/*
 * Adapts a flow of preset parameter states into SettingsEvent.PresetParameterChanged events,
 * wrapping each upstream value one-to-one in arrival order. Each collect call starts its own
 * collection of upstream, and the class keeps no state.
 */
package app.profile.usecase

import app.processing.ParameterState
import app.processing.SettingsEvent
import io.mimi.sdk.core.model.personalization.Personalization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PresetParameterEventFlow(
    private val upstream: Flow<ParameterState<Personalization.PersonalizationPreset?>>
) : Flow<SettingsEvent.PresetParameterChanged> {
    override suspend fun collect(collector: FlowCollector<SettingsEvent.PresetParameterChanged>) {
        upstream.collect(object : FlowCollector<ParameterState<Personalization.PersonalizationPreset?>> {
            override suspend fun emit(value: ParameterState<Personalization.PersonalizationPreset?>) {
                // A null preset is not filtered out; it stays inside the wrapped state.
                collector.emit(SettingsEvent.PresetParameterChanged(value))
            }
        })
    }
}
