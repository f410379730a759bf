/*
 * Resets the latest test results to a null, Idle AsyncState once the user session settles with no
 * user, writing through the scenario's repository.
 */
package app.scenario

import app.observable.AsyncState
import app.observable.FlowCollector
import app.observable.LoadingState
import io.mimi.sdk.core.model.MimiUser

internal class ClearLatestTestResultsOnLogoutStep(
    val name: String?,
    private val scenario: ClearLatestTestResultsOnLogoutScenario,
) : FlowCollector<AsyncState<MimiUser?>> {

    override suspend fun emit(value: AsyncState<MimiUser?>) {
        // Returns early for a signed-in user or for any loading state other than Idle.
        if (value.value != null || value.loadingState != LoadingState.Idle) return
        scenario.testsRepository.testResults.update(scenario.name) { currentState ->
            currentState { AsyncState(null, LoadingState.Idle) }
        }
    }
}
