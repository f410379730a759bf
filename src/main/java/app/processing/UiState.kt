/*
 * Screen state that always carries a fine-tuning state; only the available variant adds enabled,
 * intensity and errors.
 */
package app.processing

internal sealed class UiState {
    companion object {
        /**
         * Seed for both the scan and the state flow.
         */
        val unavailable = ProcessingSessionUnavailable(FineTuningUiState.DEFAULT)
    }

    abstract val fineTuningState: FineTuningUiState

    data class ProcessingSessionAvailable(
        val isEnabled: Boolean,
        val intensity: Int,
        val errors: ProcessingParameterErrors,
        override val fineTuningState: FineTuningUiState
    ) : UiState()

    data class ProcessingSessionUnavailable(
        override val fineTuningState: FineTuningUiState
    ) : UiState()
}
