/*
 * Mirrors seek bar movement onto the personalised sound screen. The activity passes in its edge
 * offset as the first argument and its usable range as the second. While the bar is dragged, each
 * progress value is mapped into the bar's secondary progress. On release, the final progress goes
 * to the view model's changeIntensity on the IO dispatcher.
 */
package com.taltato.ear.two.mimi.os

import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sound.changeIntensity

class SeekBarListener(
    private val currentIntensityProgress: Float,
    private val maxIntensityProgress: Float,
    private val activity: PersonalisedSoundActivity
) :
    android.widget.SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val activityViewModel = activity.viewModel

        // Progress is read on the calling thread before the launch, so the coroutine uses the
        // value at the moment of release.
        val progress = seekBar.progress
        // The job belongs to viewModelScope, so it is cancelled if the view model is cleared.
        activityViewModel.viewModelScope.launch(Dispatchers.IO) { activityViewModel.changeIntensity(progress) }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Secondary progress is current + (max / 100) × progress, truncated toward zero. Example:
        // current 20, max 200 and progress 50 give 20 + 2 × 50 = 120.
        activity.binding.sbCurrentAngle.secondaryProgress =
            (currentIntensityProgress + ((maxIntensityProgress * 1.0f) / 100.0f) * progress).toInt()
    }
}
