/*
 * Pairs the chosen preset, which may be null, with which presets exist. DEFAULT has none chosen
 * and none available.
 */
package app.processing

data class FineTuningSettings(
    val selectedPresetType: PresetSelection?,
    val availability: PresetAvailability
) {
    companion object {
        val DEFAULT = FineTuningSettings(null, PresetAvailability(false, false, false))
    }
}
