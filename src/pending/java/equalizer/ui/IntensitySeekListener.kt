package equalizer.ui

import android.widget.SeekBar
import app.binding.PersonalisedSoundDialogBinding
import app.sound.ChangeIntensityCoroutine
import com.taltato.ear.two.R
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog
import rm.b0_2
import rm.l0_2

internal class IntensitySeekListener(
    private val offset: Float,
    private val scale: Float,
    private val binding: PersonalisedSoundDialogBinding,
    private val dialog: PersonalisedSoundDialog
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Computed as offset + scale * progress / 100, then truncated; with scale 80, offset 20
        // and progress 50, the secondary progress is 60.
        val secondary = (scale * 1.0f / 100.0f * progress + offset).toInt()
        binding.seekBar.secondaryProgress = secondary
        val vm = dialog.personalisedViewModel
        vm?.intensityText?.set(
            "${dialog.context?.getString(R.string.os_personalised_intensity)} $progress%"
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * Intensity is sent only when the drag is released, and is skipped when no view model exists.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val vm = dialog.personalisedViewModel
        if (vm != null) {
            val progress = seekBar.progress
            b0_2.y0(ae.a_2.q0(vm), l0_2.b, null, ChangeIntensityCoroutine(progress, vm, null), 2)
        }
    }
}
