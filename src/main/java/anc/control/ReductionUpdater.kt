/*
 * Feeds noise reduction data reported by the device into AncViewModel, applying its mode and level
 * unless a user change is in progress.
 */
package anc.control

import com.taltato.telrolio.anc.entity.DeviceNoiseReduction

class ReductionUpdater(val viewModel: AncViewModel) :
    (DeviceNoiseReduction?) -> Unit {
    override fun invoke(value: DeviceNoiseReduction?) {
        if (viewModel.updating.get()) {
            return
        }
        if (value == null) {
            return
        }
        // Mode and level are applied independently, so either one may be missing.
        val mode = value.noiseReductionMode?.value
        if (mode != null) {
            viewModel.applyNoiseMode(mode)
        }
        val level = value.lastNoiseReductionLevel?.value
        if (level != null) {
            viewModel.noiseLevel = level
        }
    }
}
