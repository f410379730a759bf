package app.ui.cards

import io.mimi.sdk.profile.cards.CreateHearingIdCardFragment
import profile.personalized.TestFlowLauncher

/**
 * Handles the close action for the hearing ID card.
 */
class HearingIdCardCloseAction(
    private val fragment: CreateHearingIdCardFragment
) : () -> Unit {
    override fun invoke() {
        val estimateViewModel = fragment.hearingViewModel

        // Sent before the card action is tracked and loading starts.
        estimateViewModel.buffer.send()

        estimateViewModel.delegate.trackLogout("CreateHearingIdCardFragment")

        // The handler then stores the loaded result and notifies onboarding completion.
        TestFlowLauncher.launchWithLoading(fragment, null, HearingIdVisualizationHandler(fragment))
    }
}
