/*
 * Supplies the OS equalizer screen with a SoundViewModel from ViewModelProvider, so the model is
 * scoped to this activity and survives configuration changes.
 */
package com.taltato.ear.two.equalizer.os

import androidx.lifecycle.ViewModelProvider

import com.taltato.telrolio.os.equalizer.OsEqualizerActivity

import equalizer.ui.SoundViewModel

import equalizer.viewmodel.BaseEqualizerViewModel

class JalreRioEqualizerActivity : OsEqualizerActivity() {
    override fun createViewModel(): BaseEqualizerViewModel {
        return ViewModelProvider(this).get(SoundViewModel::class.java)
    }
}
