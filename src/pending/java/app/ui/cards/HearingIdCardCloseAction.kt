package app.ui.cards

import app.util2.launchWithLoading
import io.mimi.sdk.profile.cards.CreateHearingIdCardFragment

/**
 * Handles the close action for the hearing ID card.
 */
class HearingIdCardCloseAction(
    private val fragment: CreateHearingIdCardFragment
) : () -> Unit {
    override fun invoke() {
        val estimateViewModel = fragment.l.value

        // Completed before the card action is tracked and loading starts.
        estimateViewModel.buffer.complete()

        estimateViewModel.delegate.trackCardAction("CreateHearingIdCardFragment")

        // The handler then stores the loaded result and notifies onboarding completion.
        fragment.launchWithLoading(null, HearingIdVisualizationHandler(fragment))
    }
}
