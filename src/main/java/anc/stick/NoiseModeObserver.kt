/*
 * Maps a noise mode number to the dialog's tabs. Modes 1 to 4 select noise tab 0 and level tab
 * mode minus one, and mode 5 selects noise tab 1. Each of these modes also resets the dialog
 * height. Negative modes, any other value and a detached dialog change nothing.
 */
package anc.stick

import com.taltato.ear.stick.anc.ANCDialog
import ui.binding.NoiseControlBinding

/**
 * Observes noise mode changes and updates the dialog UI accordingly.
 */
class NoiseModeObserver(
    private val dialog: ANCDialog,
    private val viewModel: NoiseControlBinding
) : (Int) -> Unit {

    override fun invoke(mode: Int) {
        if (mode < 0 || !dialog.attached) return

        when (mode) {
            // Example: mode 4 selects level tab 3, and mode 1 selects level tab 0.
            4 -> {
                viewModel.noiseControlView.selectNoiseTab(0)
                viewModel.noiseControlView.selectLevelTab(3)
                dialog.resetHeight()
            }

            3 -> {
                viewModel.noiseControlView.selectNoiseTab(0)
                viewModel.noiseControlView.selectLevelTab(2)
                dialog.resetHeight()
            }

            2 -> {
                viewModel.noiseControlView.selectNoiseTab(0)
                viewModel.noiseControlView.selectLevelTab(1)
                dialog.resetHeight()
            }

            1 -> {
                viewModel.noiseControlView.selectNoiseTab(0)
                viewModel.noiseControlView.selectLevelTab(0)
                dialog.resetHeight()
            }

            // Mode 5 leaves the level tab as it was and only switches the noise tab.
            5 -> {
                viewModel.noiseControlView.selectNoiseTab(1)
                dialog.resetHeight()
            }
        }
    }
}
