/*
 * Exposes observables for the active group and for the group list wrapped in AsyncState.
 */
package group.manager

import io.mimi.sdk.core.model.group.MimiGroup
import app.observable.AsyncState
import app.observable.MimiObservable

interface GroupRepository {
    fun activeGroup(): MimiObservable<MimiGroup?>
    fun mimiGroups(): MimiObservable<AsyncState<List<MimiGroup>>>
}
