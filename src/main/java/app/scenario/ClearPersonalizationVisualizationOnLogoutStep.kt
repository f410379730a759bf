package app.scenario

import asyncstate.AsyncStateChecks
import app.observable.AsyncState
import app.observable.FlowCollector
import app.observable.LoadingState
import io.mimi.sdk.core.model.MimiUser

internal class ClearPersonalizationVisualizationOnLogoutStep(
    val name: String?,
    private val scenario: ClearPersonalizationVisualizationOnLogoutScenario,
) : FlowCollector<AsyncState<MimiUser?>> {

    override suspend fun emit(value: AsyncState<MimiUser?>) {
        // The idle check goes through AsyncStateChecks.isAtRest, not a direct loadingState
        // comparison, so its rule decides when clearing runs.
        if (value.value != null || !AsyncStateChecks.isAtRest(value)) return
        // Resets to an empty Idle state, not a failure.
        scenario.personalizationRepository.visualizations.update(scenario.name) { currentState ->
            currentState { AsyncState(null, LoadingState.Idle) }
        }
    }
}
