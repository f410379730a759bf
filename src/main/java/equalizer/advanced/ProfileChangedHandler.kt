/*
 * On a profile change, clears the selected band and reloads the bands from the state's selected
 * preset with the selection cleared. It then recomputes the frequency response.
 */
package equalizer.advanced

import equalizer.viewmodel.EqualizerStateViewModel
import kotlin.jvm.internal.Lambda

class ProfileChangedHandler(private val fragment: AdvancedEqualizerFragment) : Lambda<Unit>(1), Function1<EqualizerStateViewModel, Unit> {
    override fun invoke(state: EqualizerStateViewModel) {
        val viewModel = fragment.viewModel
        viewModel.selectedBand = null
        fragment.updateBands(state.selectedPreset?.second, clearSelection = true)
        val latestViewModel = fragment.viewModel
        latestViewModel.updateFrequencyResponse()
    }
}
