/*
 * Applies noise reduction reports from the device to the view model, but not while a user's mode
 * change is still pending.
 */
package anc.viewmodel

import com.taltato.telrolio.anc.entity.DeviceNoiseReduction

class NoiseReductionUpdater(val viewModel: ANCViewModel) : (DeviceNoiseReduction?) -> Unit {
    override fun invoke(reduction: DeviceNoiseReduction?) {
        // While a change is pending, the whole report is dropped, so stale device state cannot
        // overwrite the user's choice.
        if (viewModel.updatingNoiseMode.get()) {
            return
        }
        reduction ?: return
        // For modes 1 to 4, setNoiseModeValue also sets noiseMode, which the next line then
        // replaces with the reported last level.
        reduction.noiseReductionMode?.value?.let { viewModel.setNoiseModeValue(it) }
        // Example: mode 7 with last level 2 shows mode 7 and keeps level 2. A missing level leaves
        // noiseMode as it was.
        viewModel.noiseMode = reduction.lastNoiseReductionLevel?.value ?: return
    }
}
