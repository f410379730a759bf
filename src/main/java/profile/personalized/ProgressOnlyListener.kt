/*
 * A seek bar listener that forwards every progress change to a callback. Only changes made by the
 * user write the new intensity to the processing view model, inside that model's scope.
 */
package profile.personalized

import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.processing.ProcessingViewModel
import app.processing.setProcessingIntensity

/**
 * A listener for a seek bar that has no "start" nor "stop" callbacks, only progress.
 */
internal class ProgressOnlyListener(
        private val onProgress: (Int) -> Unit,
        private val viewModel: ProcessingViewModel
) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        onProgress(progress)
        // Updates made in code report fromUser as false and are not sent back, which stops updates
        // driven by the view model from looping.
        if (fromUser) {
            viewModel.viewModelScope.launch {
                viewModel.setProcessingIntensity(progress)
            }
        }
    }
}
