/*
 * Reuses the OS equalizer screen, supplying an EqualizerViewModel scoped to this activity as its
 * BaseEqualizerViewModel.
 */
package com.taltato.dalnerel.equalizer.os

import androidx.lifecycle.ViewModelProvider
import com.taltato.telrolio.os.equalizer.OsEqualizerActivity
import equalizer.ui2.EqualizerViewModel
import equalizer.viewmodel.BaseEqualizerViewModel

class DalnerelEqualizerActivity : OsEqualizerActivity() {

    override fun createViewModel(): BaseEqualizerViewModel {
        return ViewModelProvider(this)[EqualizerViewModel::class.java]
    }
}
