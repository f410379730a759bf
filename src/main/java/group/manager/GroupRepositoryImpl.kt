/*
 * Backs GroupRepository with a GroupStore: each observable is created on first request, seeded
 * from the store, and writes every new value back to it.
 */
package group.manager

import io.mimi.sdk.core.securestore.GroupStore
import app.observable.AsyncState
import app.observable.MimiObservable

internal class GroupRepositoryImpl(
    val groupStore: GroupStore
): GroupRepository {

    /**
     * lazy makes one shared instance per repository, so every caller sees and changes the same
     * value.
     */
    private val activeGroupState = lazy {
        MimiObservable(groupStore.activeGroup, "activeGroup").apply {
            onValueChanged = { newValue ->
                groupStore.activeGroup = newValue
            }
        }
    }

    /**
     * A null stored list starts as empty, and only the wrapped list is written back, not the
     * AsyncState around it.
     */
    private val mimiGroupsState = lazy {
        MimiObservable(
            AsyncState(groupStore.groups ?: emptyList()), "mimiGroups"
        ).apply {
            onValueChanged = { newValue ->
                groupStore.groups = newValue.value
            }
        }
    }

    override fun activeGroup() = activeGroupState.value
    override fun mimiGroups() =  mimiGroupsState.value
}
