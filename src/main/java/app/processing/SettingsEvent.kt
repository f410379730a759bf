/*
 * Events describing settings changes: idle, a session becoming active, new states of the enabled,
 * intensity or preset parameters, and a fine-tuning change carrying preset availability with a
 * selection that is never null.
 */
package app.processing

import app.processing2.ProcessingSession
import io.mimi.sdk.core.model.personalization.Personalization

sealed class SettingsEvent {
    object Idle : SettingsEvent()
    data class SessionActivated(val session: ProcessingSession) : SettingsEvent()
    data class IsEnabledParameterChanged(val state: ParameterState<Boolean>) : SettingsEvent()
    data class IntensityParameterChanged(val state: ParameterState<Double>) : SettingsEvent()
    data class PresetParameterChanged(val state: ParameterState<Personalization.PersonalizationPreset?>) : SettingsEvent()
    data class FineTuningPresetSettingsChanged(val availability: PresetAvailability, val selection: PresetSelection) :
        SettingsEvent()
}
