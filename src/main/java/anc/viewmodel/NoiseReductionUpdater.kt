package anc.viewmodel

import com.taltato.telrolio.anc.entity.DeviceNoiseReduction

class NoiseReductionUpdater(val viewModel: ANCViewModel) : (DeviceNoiseReduction?) -> Unit {
    override fun invoke(p1: DeviceNoiseReduction?) {
        // Device reports are dropped while a user mode change is pending.
        if (viewModel.updatingNoiseMode.get()) {
            return
        }
        p1 ?: return
        p1.noiseReductionMode?.value?.let { viewModel.setNoiseModeValue(it) }
        // A missing last level leaves noiseMode unchanged.
        viewModel.noiseMode = p1.lastNoiseReductionLevel?.value ?: return
    }
}
