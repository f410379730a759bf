/*
 * Tap handler for the richer preset that updates the card's selection before forwarding
 * PresetSelection.RICHER to the processing view model.
 */
package app.ui.cards

import app.processing.PresetSelection
import app.processing.ProcessingViewModel
import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment

/**
 * Handles the "Richer" audio preset button tap action.
 */
internal class RicherPresetAction(
    private val fragment: SoundPersonalizationCardFragment,
    private val presenter: ProcessingViewModel
) : () -> Unit {

    override fun invoke() {
        SoundPersonalizationCardFragment.selectRicherPreset(fragment)
        presenter.selectUpDownPreset(PresetSelection.RICHER)
    }
}
