/*
 * Pushes noise reduction state reported by the device into AncViewModel, unless a user change is
 * still in flight.
 */
package app.anc

import com.taltato.telrolio.anc.entity.DeviceNoiseReduction

class NoiseReductionObserver(
    private val viewModel: AncViewModel
) : Function1<DeviceNoiseReduction?, Unit> {
    override fun invoke(data: DeviceNoiseReduction?) {
        // While isUpdating is true the data is dropped, so stale device state cannot undo the
        // user's choice.
        if (!viewModel.isUpdating.get() && data != null) {
            data.noiseReductionMode?.let { mode ->
                viewModel.applyNoiseMode(mode.value)
            }
            // The level is copied as is, without the filtering applyNoiseMode does.
            data.lastNoiseReductionLevel?.let { level ->
                viewModel.lastNoiseLevel = level.value
            }
        }
    }
}
