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
        // Throws ClassCastException unless the loading callback delivers a TestFlowState.
        val visualization = p1 as TestFlowState
        fragment.stateViewModel.mutableState.value = visualization

        val profileVm = fragment.profileViewModel
        val scope = profileVm.viewModelScope
        // Runs in the view model's scope, so it is cancelled only when that view model is cleared.
        scope.launch {
            profileVm.notifyAnonUserOnboardingComplete()
        }
    }
}
