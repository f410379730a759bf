/*
 * Contract for picking a fine-tuning preset and reporting which presets can be chosen.
 */
package app.processing

interface FineTuningPresetRepository {
    suspend fun selectPreset(selection: PresetSelection)
    suspend fun fetchPresets(): PresetAvailability
}
