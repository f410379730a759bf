/*
 * On every emission, whatever its loading state, swaps the active group for the group with the
 * same id in the emitted list, or for null when none matches.
 */
package app.scenario

import app.observable.AsyncState
import app.observable.FlowCollector
import io.mimi.sdk.core.model.group.MimiGroup

/**
 * Update [state]'s active group object with the updated version after groups update.
 */
internal class UpdateActiveGroupByMimiGroupsScenario(
    private val label: String?,
    private val state: GroupRepositoryHolder
): FlowCollector<AsyncState<List<MimiGroup>>> {
    override suspend fun emit(value: AsyncState<List<MimiGroup>>) {
        state.groupRepository.activeGroup().update(null) { updateGroup ->
            updateGroup {
                // For example, active id 7 with new ids 3 and 7 gives the new id-7 object, while
                // no match or no active group gives null.
                this?.let { activeGroup -> value.value.firstOrNull { group -> group.id == activeGroup.id } }
            }
        }
    }

    override fun toString(): String {
        return label ?: super.toString()
    }
}
