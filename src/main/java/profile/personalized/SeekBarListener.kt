/*
 * A seek bar listener that runs the start and stop actions when touch tracking begins and ends. It
 * forwards every progress value to a callback and launches an intensity update in the view model
 * scope only for changes the user makes.
 */
package profile.personalized

import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.processing.ProcessingViewModel
import app.processing.setProcessingIntensity

internal class SeekBarListener(
        private val onProgress: (Int) -> Unit,
        private val viewModel: ProcessingViewModel,
        private val onStart: () -> Unit,
        private val onStop: () -> Unit
) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) = onStart()
    override fun onStopTrackingTouch(seekBar: SeekBar) = onStop()
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        onProgress(progress)
        // Each user step during a drag launches a separate coroutine for its own value.
        if (fromUser) {
            viewModel.viewModelScope.launch {
                viewModel.setProcessingIntensity(progress)
            }
        }
    }
}
