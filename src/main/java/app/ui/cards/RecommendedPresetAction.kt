/*
 * Tap handler for the recommended preset: it first marks the preset selected on the card, then
 * passes the same choice to the processing view model.
 */
package app.ui.cards

import app.processing.PresetSelection
import app.processing.ProcessingViewModel
import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment

/**
 * Handles the "Recommended" audio preset button tap action.
 */
internal class RecommendedPresetAction(
    private val fragment: SoundPersonalizationCardFragment,
    private val presenter: ProcessingViewModel
) : () -> Unit {

    override fun invoke() {
        SoundPersonalizationCardFragment.selectRecommendedPreset(fragment)
        presenter.selectUpDownPreset(PresetSelection.RECOMMENDED)
    }
}
