package app.ui.cards

import activityresult.NoOpBooleanHandler
import activityresult.VisualizationMapper
import activityresult.launchTestFlow
import androidx.lifecycle.lifecycleScope
import io.mimi.sdk.profile.cards.CreateHearingIdCardFragment
import io.mimi.sdk.testflow.activity.TestType
import kotlinx.coroutines.launch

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

        // The handler then stores the loaded result and notifies onboarding completion: a multi-tone result hands
        // it its visualization, any other result completes the onboarding without one.
        val handler = HearingIdVisualizationHandler(fragment)
        fragment.lifecycleScope.launch {
            launchTestFlow(fragment, null, NoOpBooleanHandler) { result ->
                if (result.selectedTest == TestType.MT) VisualizationMapper(handler)(result) else handler(result)
            }
        }
    }
}
