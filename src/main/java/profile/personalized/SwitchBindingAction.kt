/*
 * Runs when the switch changes. It reads the current checked state, reports it to the callback,
 * enables the seek bar only while checked, and sets processing enabled in the view model scope
 * without waiting.
 */
package profile.personalized

import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.processing.ProcessingViewModel
import app.processing.setProcessingEnabled

internal class SwitchBindingAction(
        private val compat: SwitchCompat,
        private val onChecked: (Boolean) -> Unit,
        private val bar: SeekBar,
        private val viewModel: ProcessingViewModel
) : () -> Unit {
    override operator fun invoke() {
        val isChecked = compat.isChecked
        onChecked(isChecked)
        bar.isEnabled = isChecked
        // Launch returns at once, so the bar reflects the switch before the view model has stored
        // the change.
        viewModel.viewModelScope.launch {
            viewModel.setProcessingEnabled(isChecked)
        }
    }
}
