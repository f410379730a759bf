package anc.stick

import com.taltato.telrolio.anc.entity.DeviceNoiseReduction

/**
 * Observes changes in the [DeviceNoiseReduction] LiveData and applies
 * the noise mode if no background update is in progress.
 */
class NoiseReductionObserver(
    private val viewModel: ANCViewModel
) : (DeviceNoiseReduction?) -> Unit {

    override fun invoke(noiseReduction: DeviceNoiseReduction?) {
        // Device pushes are dropped while a local change is syncing, so a stale value cannot
        // overwrite it.
        if (!viewModel.updating.get() && noiseReduction != null) {
            noiseReduction.noiseReductionMode?.let { mode ->
                viewModel.applyNoiseMode(mode.value)
            }
            // This runs after applyNoiseMode, so the last level wins over the mode stored there.
            noiseReduction.lastNoiseReductionLevel?.let { level ->
                viewModel.noiseMode = level.value
            }
        }
    }
}
