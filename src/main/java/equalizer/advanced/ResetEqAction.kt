/*
 * Resets the current profile. It clears the presets, selects an entity built from the current gain
 * with preset index -1, saves, republishes the profile and sends the entity to the device.
 */
package equalizer.advanced

import com.taltato.core.entity.EQEntity
import kotlin.jvm.internal.Lambda

class ResetEqAction(private val fragment: AdvancedEqualizerFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Setting eqSyncPending makes WaveformUpdater animate its next update.
        fragment.eqSyncPending = true
        fragment.resetPending = true
        val viewModel = fragment.viewModel
        viewModel.profileSelection.get()?.customPresets?.clear()
        viewModel.profileSelection.get()?.presets?.clear()
        val selectedEq = EQEntity(0, viewModel.getCurrentGain())
        viewModel.profileSelection.get()?.selectedPreset = -1 to selectedEq
        viewModel.profileSelection.get()?.subtitleText?.set(viewModel.serializeEq(selectedEq))
        viewModel.saveCurrentProfileData()
        viewModel.profileLive.setValue(viewModel.profileSelection.get())
        viewModel.sendProfileDataToDevice(selectedEq)
    }
}
