/*
 * Relays personalization preset parameter states from upstream in order, filtering by state type
 * only; values are neither buffered nor changed.
 */
package app.profile.usecase

import app.processing.ParameterState
import io.mimi.sdk.core.model.personalization.Personalization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PresetParameterFlow(
    private val upstream: Flow<ParameterState<Personalization.PersonalizationPreset?>>
) : Flow<ParameterState<Personalization.PersonalizationPreset?>> {
    /**
     * A state carrying a null preset is still forwarded, because the check looks only at the state
     * type and not at the preset inside it.
     */
    override suspend fun collect(collector: FlowCollector<ParameterState<Personalization.PersonalizationPreset?>>) {
        upstream.collect(object : FlowCollector<ParameterState<Personalization.PersonalizationPreset?>> {
            override suspend fun emit(value: ParameterState<Personalization.PersonalizationPreset?>) {
                // Skips states that are still being applied
                if (value !is ParameterState.Applying) {
                    collector.emit(value)
                }
            }
        })
    }
}
