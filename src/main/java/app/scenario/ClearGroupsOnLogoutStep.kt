/*
 * Wipes group data once the user session rests with no user. The active group is set to null, and
 * the group list becomes an empty AsyncState.
 */
package app.scenario

import app.observable.AsyncState
import app.observable.FlowCollector
import app.observable.LoadingState
import io.mimi.sdk.core.model.MimiUser

internal class ClearGroupsOnLogoutStep(
    val name: String?,
    private val scenario: ClearGroupsOnUserLogoutScenario,
) : FlowCollector<AsyncState<MimiUser?>> {

    override suspend fun emit(value: AsyncState<MimiUser?>) {
        // This runs only for a null user with Idle loading. AsyncState(null, Loading) is skipped,
        // and so is a state carrying a Failure.
        if (value.value != null || value.loadingState != LoadingState.Idle) return

        scenario.groupRepository.activeGroup().update(scenario.name) { currentState ->
            currentState { null }
        }

        scenario.groupRepository.mimiGroups().update(scenario.name) { currentState ->
            currentState { AsyncState(listOf()) }
        }
    }
}
