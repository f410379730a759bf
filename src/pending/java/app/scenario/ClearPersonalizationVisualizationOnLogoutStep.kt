package app.scenario

import anc.AncSettingsRepository
import app.observable.AsyncState
import app.observable.FlowCollector
import app.observable.LoadingState
import io.mimi.sdk.core.model.MimiUser

class ClearPersonalizationVisualizationOnLogoutStep(
    override val name: String?,
    private val scenario: ClearPersonalizationVisualizationOnLogoutScenario,
) : FlowCollector<AsyncState<MimiUser?>> {

    override suspend fun emit(value: AsyncState<MimiUser?>) {
        // The idle check goes through AncSettingsRepository.isIdle, not a direct loadingState
        // comparison, so its rule decides when clearing runs.
        if (value.value != null || !AncSettingsRepository.isIdle(value)) return
        // Resets to an empty Idle state, not a failure.
        scenario.personalizationRepository.getVisualizations().update(scenario.name) { currentState ->
            currentState { AsyncState(null, LoadingState.Idle) }
        }
    }
}
