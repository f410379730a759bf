/*
 * Tap handler for the softer preset that updates the card's selection before forwarding
 * PresetSelection.SOFTER to the processing view model.
 */
package app.ui.cards

import app.processing.PresetSelection
import app.processing.ProcessingViewModel
import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment

/**
 * Handles the "Softer" audio preset button tap action.
 */
internal class SofterPresetAction(
    private val fragment: SoundPersonalizationCardFragment,
    private val presenter: ProcessingViewModel
) : () -> Unit {

    override fun invoke() {
        SoundPersonalizationCardFragment.selectSofterPreset(fragment)
        presenter.selectUpDownPreset(PresetSelection.SOFTER)
    }
}
