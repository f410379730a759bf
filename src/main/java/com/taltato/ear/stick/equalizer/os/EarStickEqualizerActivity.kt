/*
 * Reuses the OsEqualizerActivity screen but supplies EqualizerViewModel, scoped to this activity,
 * as its view model.
 */
package com.taltato.ear.stick.equalizer.os

import androidx.lifecycle.ViewModelProvider
import app.equalizer2.EqualizerViewModel
import com.taltato.telrolio.os.equalizer.OsEqualizerActivity
import equalizer.viewmodel.BaseEqualizerViewModel

class EarStickEqualizerActivity: OsEqualizerActivity() {
    override fun createViewModel(): BaseEqualizerViewModel {
        return ViewModelProvider(this).get(EqualizerViewModel::class.java)
    }

}
