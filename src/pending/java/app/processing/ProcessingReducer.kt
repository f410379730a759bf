package app.processing

internal class ProcessingReducer(
    private val viewModel: ProcessingViewModel,
) : (SettingsEvent, UiState) -> UiState {
    override fun invoke(event: SettingsEvent, state: UiState): UiState {
        // Each branch returns the state unchanged while Loading, except ParametersLoaded,
        // FineTuningChanged and Idle.
        var nextState: UiState = state

        when (event) {
            is SettingsEvent.IsEnabledParameterChanged -> {
                val parameterState = event.state
                // Null unless Failed, so any non-failed update clears the earlier error.
                val error = (parameterState as? ParameterState.Failed<*>)?.cause
                // Throws ClassCastException if current is not a Boolean.
                val processingIsEnabled = parameterState.current as Boolean

                nextState = when (nextState) {
                    is UiState.Loading -> nextState
                    is UiState.Active -> nextState.copy(
                        isEnabled = processingIsEnabled,
                        errors = nextState.errors.copy(
                            isEnabledFailure = error,
                        ),
                    )
                }
            }
            is SettingsEvent.PresetParameterChanged -> {
                val parameterState = event.state
                val error = (parameterState as? ParameterState.Failed<*>)?.cause

                // Only the error is recorded; the preset value itself comes through
                // FineTuningChanged.
                nextState = when (nextState) {
                    is UiState.Loading -> nextState
                    is UiState.Active -> nextState.copy(
                        errors = nextState.errors.copy(
                            presetFailure = error,
                        ),
                    )
                }
            }
            is SettingsEvent.IntensityParameterChanged -> {
                val parameterState = event.state
                val error = (parameterState as? ParameterState.Failed<*>)?.cause
                // Fraction to whole percent, truncated: 0.756 becomes 75.
                val processingIntensity = ((parameterState.current as Number).toDouble() * 100).toInt()

                nextState = when (nextState) {
                    is UiState.Loading -> nextState
                    is UiState.Active -> nextState.copy(
                        intensity = processingIntensity,
                        errors = nextState.errors.copy(
                            intensityFailure = error,
                        ),
                    )
                }
            }
            is SettingsEvent.ParametersLoaded -> {
                // Only the first load builds Active; later loads are ignored. Errors start empty,
                // and fine-tuning chosen while loading is kept.
                nextState = when (nextState) {
                    is UiState.Loading -> UiState.Active(
                        isEnabled = event.parameters.isEnabled.value,
                        intensity = ((event.parameters.intensity.value as Number).toDouble() * 100).toInt(),
                        errors = ProcessingParameterErrors(),
                        fineTuning = nextState.fineTuning,
                    )
                    is UiState.Active -> nextState
                }
            }
            is SettingsEvent.FineTuningChanged -> {
                // Applied in both states so a selection made before loading survives the switch to
                // Active.
                nextState = when (nextState) {
                    is UiState.Loading -> UiState.Loading(
                        nextState.fineTuning.copy(
                            presetSelection = event.presetSelection,
                            presetAvailability = event.presetAvailability,
                        ),
                    )
                    is UiState.Active -> nextState.copy(
                        fineTuning = nextState.fineTuning.copy(
                            presetSelection = event.presetSelection,
                            presetAvailability = event.presetAvailability,
                        ),
                    )
                }
            }
            SettingsEvent.Idle -> {
                // Drops all loaded values and errors.
                nextState = UiState.DEFAULT
            }
        }

        return nextState
    }
}
