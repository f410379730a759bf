/*
 * Pushes profile changes into every cached group. For each Idle state with a signed-in user, the
 * active and inactive member lists of each group both get that user's nickname and year of birth.
 */
package app.scenario

import app.observable.AsyncState
import app.observable.FlowCollector
import app.observable.LoadingState
import io.mimi.sdk.core.model.MimiUser

internal class UpdateGroupsOnUserChangeStep(
    val name: String?,
    private val scenario: UpdateGroupsOnUserChangeScenario,
) : FlowCollector<AsyncState<MimiUser?>> {

    override suspend fun emit(value: AsyncState<MimiUser?>) {
        val user = value.value ?: return
        if (value.loadingState != LoadingState.Idle) return
        // Only the value of the current state is replaced. This update passes null where the
        // clearing steps pass scenario.name.
        scenario.groupRepository.mimiGroups().update(null) { currentState ->
            currentState {
                copy(
                    value = this.value.map { e ->
                        e.copy(
                            members = scenario.updateMemberProfile(
                                members = e.members,
                                user = user,
                            ),
                            inactiveMembers = scenario.updateMemberProfile(
                                members = e.inactiveMembers,
                                user = user,
                            ),
                        )
                    },
                )
            }
        }
    }
}
