package status

import app.processing.UiState

/**
 * Whether setting any of the session's parameters (enabled, intensity, preset) failed.
 */
internal fun hasErrors(state: UiState.ProcessingSessionAvailable): Boolean =
    with(state.errors) { isEnabledFailure != null || intensityFailure != null || presetFailure != null }
