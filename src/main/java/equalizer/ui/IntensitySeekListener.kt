/*
 * Seek bar listener for the personalised sound dialog's intensity slider. It updates the secondary
 * progress and the intensity label on every change, and sends the new intensity only once, when
 * the user lets go.
 */
package equalizer.ui

import android.widget.SeekBar
import app.binding.PersonalisedSoundDialogBinding
import app.sound.changeIntensity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.taltato.ear.two.R
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog

internal class IntensitySeekListener(
    private val offset: Float,
    private val scale: Float,
    private val binding: PersonalisedSoundDialogBinding,
    private val dialog: PersonalisedSoundDialog
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Maps progress onto the secondary bar as scale / 100 * progress + offset, truncated; e.g.
        // scale 50, offset 10, progress 40 gives 30. This also runs for changes made in code,
        // since fromUser is not checked.
        val secondary = (scale * 1.0f / 100.0f * progress + offset).toInt()
        binding.seekBar.secondaryProgress = secondary
        val vm = dialog.personalisedViewModel
        vm?.intensityText?.set(
            "${dialog.activity.getString(R.string.os_personalised_intensity)} $progress%"
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val vm = dialog.personalisedViewModel
        if (vm != null) {
            // The progress is read on the main thread before launching, and the change runs on the
            // IO dispatcher in viewModelScope.
            val progress = seekBar.progress
            vm.viewModelScope.launch(Dispatchers.IO) { vm.changeIntensity(progress) }
        }
    }
}
