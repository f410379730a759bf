/*
 * Runs when the toggle changes. It reads the current checked state, reports it to the callback,
 * enables the seek bar only while checked, and sets processing enabled in the view model scope
 * without waiting.
 */
package profile.personalized

import android.widget.SeekBar
import android.widget.ToggleButton
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.processing.ProcessingViewModel
import app.processing.setProcessingEnabled

internal class ToggleBindingAction(
        private val button: ToggleButton,
        private val onChecked: (Boolean) -> Unit,
        private val bar: SeekBar,
        private val viewModel: ProcessingViewModel
) : () -> Unit {

    override operator fun invoke() {
        val isChecked = button.isChecked
        onChecked(isChecked)
        bar.isEnabled = isChecked
        // Launch returns at once, so the bar reflects the toggle before the view model has stored
        // the change.
        viewModel.viewModelScope.launch {
            viewModel.setProcessingEnabled(isChecked)
        }
    }

}
