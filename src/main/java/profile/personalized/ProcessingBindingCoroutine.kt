/*
 * Keeps a toggle button, a seek bar and an error snackbar in step with the processing view model.
 * It collects the UI state flow for as long as the calling coroutine lives. Each state rewrites
 * every widget and then reports the checked value through onChecked.
 */
package profile.personalized

import android.widget.SeekBar
import android.widget.ToggleButton
import com.google.android.material.snackbar.Snackbar
import app.processing.ProcessingViewModel
import app.processing.UiState
import status.hasErrors

/**
 * Mirrors every processing UI state onto the toggle, the seek bar and the error snackbar.
 */
internal suspend fun bindingCoroutine(
        viewModel: ProcessingViewModel,
        button: ToggleButton,
        bar: SeekBar,
        onChecked: (Boolean) -> Unit,
        onProgress: (Int) -> Unit,
        errorSnackbar: Snackbar
) {
    viewModel.uiState.collect { state: UiState ->
        when (state) {
            is UiState.ProcessingSessionUnavailable -> {
                // Without a session, the controls are disabled and reset to off and zero. Both
                // callbacks receive the same values, so outside listeners match the widgets.
                button.isEnabled = false
                button.isChecked = false
                bar.isEnabled = false
                bar.progress = 0
                onChecked(false)
                onProgress(0)
                errorSnackbar.dismiss()
            }
            is UiState.ProcessingSessionAvailable -> {
                button.isEnabled = true
                button.isChecked = state.isEnabled
                bar.isEnabled = state.isEnabled
                // Setting progress in code makes a registered seek bar listener report fromUser as
                // false, so the listeners shown here do not write this value back.
                bar.progress = state.intensity
                onChecked(state.isEnabled)
                if (hasErrors(state)) {
                    // Checking isShownOrQueued keeps repeated error states from showing the
                    // snackbar again.
                    if (!errorSnackbar.isShownOrQueued) {
                        errorSnackbar.show()
                    }
                } else {
                    errorSnackbar.dismiss()
                }
            }
        }
    }
}
