package equalizer.advanced

import com.taltato.core.entity.EQEntity
import kotlin.jvm.internal.Lambda

class ResetEqAction(private val fragment: AdvancedEqualizerFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Makes the next waveform update animate instead of redrawing at once.
        fragment.isAligningBands = true
        fragment.resetPending = true
        val viewModel = fragment.viewModel
        viewModel.currentProfile.get()?.editedBands?.clear()
        viewModel.clearCustomBands()
        val selectedEq = EQEntity(0, viewModel.defaultGains())
        // -1 matches no band index, so handlers select no band for the default entity.
        viewModel.currentProfile.get()?.currentEq = -1 to selectedEq
        viewModel.currentProfile.get()?.eqDescription?.set(viewModel.describeEq(selectedEq))
        viewModel.syncProfiles()
        // Posted after syncing so observers see the synced profile.
        viewModel.profileLive.setValue(viewModel.currentProfile.get())
        viewModel.applyEq(selectedEq)
    }
}
