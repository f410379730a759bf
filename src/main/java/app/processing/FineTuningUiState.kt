/*
 * Holds the selected fine-tuning preset together with which presets are offered.
 */
package app.processing

data class FineTuningUiState(
    val presetSelection: PresetSelection,
    val presetAvailability: PresetAvailability,
) {
    companion object {
        /**
         * Starting value: RECOMMENDED is selected while no preset is marked available.
         */
        val DEFAULT = FineTuningUiState(
            presetSelection = PresetSelection.RECOMMENDED,
            presetAvailability = PresetAvailability(
                softer = false,
                recommended = false,
                richer = false,
            ),
        )
    }
}
