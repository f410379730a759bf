package app.ui.cards

import androidx.lifecycle.viewModelScope
import app.testflow.TestFlowState
import io.mimi.sdk.profile.cards.CreateHearingIdCardFragment
import kotlinx.coroutines.launch

/**
 * Handles the hearing ID visualization completion callback.
 */
class HearingIdVisualizationHandler(
    private val fragment: CreateHearingIdCardFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A test flow state (the multi-tone visualization) is kept for the profile; another result has none.
        (p1 as? TestFlowState)?.let { fragment.stateViewModel.mutableState.value = it }

        val profileVm = fragment.profileViewModel
        val scope = profileVm.viewModelScope
        // Runs in the view model's scope, so it is cancelled only when that view model is cleared.
        scope.launch {
            profileVm.notifyAnonUserOnboardingComplete()
        }
    }
}
