/*
 * Adapts a stream of fine-tuning settings into settings-changed events, one event per upstream
 * value, emitted as each value arrives on the collecting coroutine.
 */
package app.profile.usecase

import app.processing.FineTuningSettings
import app.processing.PresetSelection
import app.processing.SettingsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FineTuningEventFlow(
    private val upstream: Flow<FineTuningSettings>
) : Flow<SettingsEvent.FineTuningPresetSettingsChanged> {
    override suspend fun collect(collector: FlowCollector<SettingsEvent.FineTuningPresetSettingsChanged>) {
        upstream.collect(object : FlowCollector<FineTuningSettings> {
            override suspend fun emit(value: FineTuningSettings) {
                // A settings value with no selected preset type is reported as RECOMMENDED, so the
                // event's selection is never null.
                val event = SettingsEvent.FineTuningPresetSettingsChanged(
                    availability = value.availability,
                    selection = value.selectedPresetType ?: PresetSelection.RECOMMENDED
                )
                collector.emit(event)
            }
        })
    }
}
