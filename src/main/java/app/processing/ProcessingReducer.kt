/*
 * Folds each SettingsEvent into the next UiState, acting as a function of the event and the
 * current state. Parameter events change a value only while a session is available, storing the
 * cause of a Failed state or null for any other state. SessionActivated turns the unavailable
 * state into an available one, taking starting values from the session. Fine-tuning events update
 * either state, and Idle resets to UiState.unavailable.
 */
package app.processing

internal class ProcessingReducer(
    private val viewModel: ProcessingViewModel,
) : (SettingsEvent, UiState) -> UiState {
    override fun invoke(event: SettingsEvent, state: UiState): UiState {
        // Each branch returns the state unchanged while no session is available, except SessionActivated,
        // FineTuningPresetSettingsChanged and Idle.
        var nextState: UiState = state

        when (event) {
            is SettingsEvent.IsEnabledParameterChanged -> {
                val parameterState = event.state
                // A safe cast gives null for any state that is not Failed, so a Ready, Applying or
                // Fetching update clears an earlier enabled error.
                val error = (parameterState as? ParameterState.Failed<*>)?.cause
                // Assumes the parameter carries a Boolean; a value of any other type makes this
                // cast throw ClassCastException.
                val processingIsEnabled = parameterState.current as Boolean

                // While unavailable, the new value is not kept; SessionActivated later reads the
                // value directly from the session instead.
                nextState = when (nextState) {
                    is UiState.ProcessingSessionUnavailable -> nextState
                    is UiState.ProcessingSessionAvailable -> nextState.copy(
                        isEnabled = processingIsEnabled,
                        errors = nextState.errors.copy(
                            isEnabledFailure = error,
                        ),
                    )
                }
            }
            is SettingsEvent.PresetParameterChanged -> {
                val parameterState = event.state
                // Same rule as above: any state other than Failed clears presetFailure.
                val error = (parameterState as? ParameterState.Failed<*>)?.cause

                // Only the error is recorded; the preset value itself comes through
                // FineTuningPresetSettingsChanged.
                nextState = when (nextState) {
                    is UiState.ProcessingSessionUnavailable -> nextState
                    is UiState.ProcessingSessionAvailable -> nextState.copy(
                        errors = nextState.errors.copy(
                            presetFailure = error,
                        ),
                    )
                }
            }
            is SettingsEvent.IntensityParameterChanged -> {
                val parameterState = event.state
                val error = (parameterState as? ParameterState.Failed<*>)?.cause
                // Stored as a whole percent and truncated, not rounded: a current value of 0.456
                // gives 45.6, which is stored as 45. Any Number type is accepted.
                val processingIntensity = ((parameterState.current as Number).toDouble() * 100).toInt()

                nextState = when (nextState) {
                    is UiState.ProcessingSessionUnavailable -> nextState
                    is UiState.ProcessingSessionAvailable -> nextState.copy(
                        intensity = processingIntensity,
                        errors = nextState.errors.copy(
                            intensityFailure = error,
                        ),
                    )
                }
            }
            is SettingsEvent.SessionActivated -> {
                // Only the first load builds the available state; later loads are ignored. Errors start empty,
                // and fine-tuning chosen while loading is kept.
                nextState = when (nextState) {
                    is UiState.ProcessingSessionUnavailable -> UiState.ProcessingSessionAvailable(
                        isEnabled = event.session.enabledAlias.currentValue(),
                        intensity = ((event.session.intensityParameter.currentValue() as Number).toDouble() * 100).toInt(),
                        errors = ProcessingParameterErrors(),
                        fineTuningState = nextState.fineTuningState,
                    )
                    is UiState.ProcessingSessionAvailable -> nextState
                }
            }
            is SettingsEvent.FineTuningPresetSettingsChanged -> {
                // Applied in both states so a selection made before loading survives the switch to
                // available.
                nextState = when (nextState) {
                    is UiState.ProcessingSessionUnavailable -> UiState.ProcessingSessionUnavailable(
                        nextState.fineTuningState.copy(
                            presetSelection = event.selection,
                            presetAvailability = event.availability,
                        ),
                    )
                    is UiState.ProcessingSessionAvailable -> nextState.copy(
                        fineTuningState = nextState.fineTuningState.copy(
                            presetSelection = event.selection,
                            presetAvailability = event.availability,
                        ),
                    )
                }
            }
            // Matched by equality rather than by type. Every state, available or not, is replaced,
            // and the fine-tuning held in the current state is not carried over.
            SettingsEvent.Idle -> {
                nextState = UiState.unavailable
            }
        }

        // Exactly one branch ran, so this is either the input state unchanged or one new copy of
        // it.
        return nextState
    }
}
