package com.taltato.ear.two.mimi.os

import android.widget.SeekBar
import coroutine.viewModelScope
import rm.b0_2
import rm.l0_2
import app.sound.ChangeIntensityCoroutine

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

        val progress = seekBar.progress
        // The new intensity is sent only when the user lets go of the thumb, not on every move.
        b0_2.y0(
            activityViewModel.viewModelScope, l0_2.b,
            null, ChangeIntensityCoroutine(progress, activityViewModel, null), 2
        )
    }

    override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
        // Secondary progress is current + (max / 100) × i, truncated toward zero. For example,
        // current 20, max 200 and i 50 give 20 + 2 × 50 = 120.
        activity.binding.progressBar.secondaryProgress =
            (currentIntensityProgress + ((maxIntensityProgress * 1.0f) / 100.0f) * i).toInt()
    }
}
