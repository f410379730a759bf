package app.ui.cards

import android.view.View
import app.processing.PresetSelection
import io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes UI events of the sound personalization card and updates the preset visibility
 * and preset selection based on the received events.
 */
internal class SoundPersonalizationObserver(
    private val fragment: SoundPersonalizationCardFragment
) {
    /**
     * Suspends until cancelled; collectLatest abandons handling of a state as soon as a newer one
     * arrives.
     */
    suspend fun observeUiEvents() {
        fragment.personalizationViewModel.uiState.collectLatest { state ->
            // Get the current UI state and its preset availability information
            val availability = state.fineTuningState.presetAvailability
            val canShow = availability.recommended

            // Get the binding view of the personalization card
            val viewCard = fragment.binding
            // Group shows only if recommended plus at least one of softer or richer is available;
            // e.g. recommended and softer only hides just the richer button.
            if (!canShow || (!availability.softer && !availability.richer)) {
                // Hide the preset group if not available
                viewCard.presetBtnGroupBackground.visibility = View.GONE
                viewCard.presetTextLabelGroup.visibility = View.GONE
            } else {
                // Update visibility of individual preset sections based on availability
                viewCard.presetBtnGroupBackground.visibility = View.VISIBLE
                viewCard.presetTextLabelGroup.visibility = View.VISIBLE
                // Recommended is always available in this branch, so its button and label always
                // show here.
                viewCard.btnPresetSofter.visibility = if (availability.softer) View.VISIBLE else View.GONE
                viewCard.txtLabelSofter.visibility = if (availability.softer) View.VISIBLE else View.GONE
                viewCard.btnPresetRecommended.visibility = if (availability.recommended) View.VISIBLE else View.GONE
                viewCard.txtLabelRecommended.visibility = if (availability.recommended) View.VISIBLE else View.GONE
                viewCard.btnPresetRicher.visibility = if (availability.richer) View.VISIBLE else View.GONE
                viewCard.txtLabelRicher.visibility = if (availability.richer) View.VISIBLE else View.GONE
            }

            // Select the appropriate preset in the UI based on the current state's selection
            when (state.fineTuningState.presetSelection) {
                // These are the same helpers the preset tap actions call.
                PresetSelection.SOFTER -> SoundPersonalizationCardFragment.selectSofterPreset(fragment)
                PresetSelection.RECOMMENDED -> SoundPersonalizationCardFragment.selectRecommendedPreset(fragment)
                PresetSelection.RICHER -> SoundPersonalizationCardFragment.selectRicherPreset(fragment)
                else -> {}
            }
        }
    }
}
