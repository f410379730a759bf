/*
 * Refreshes groups when an emitted user state counts as a login or a user change, judged against
 * the user recorded from the previous emission.
 */
package app.scenario

import app.login.isUserChanged
import app.login.isUserLoggedIn
import app.observable.AsyncState
import app.observable.FlowCollector
import io.mimi.sdk.core.model.MimiUser

internal class LoadGroupsOnLoginScenario(
    private val label: String?,
    private val state: LoginGroupsState
) : FlowCollector<AsyncState<MimiUser?>> {
    override suspend fun emit(value: AsyncState<MimiUser?>) {
        if (value.isUserLoggedIn(state.user) || value.isUserChanged(state.user)) {
            state.updateGroupsUseCase.refresh()
        }
        // Recorded after the check, even when null, so the next emission compares against this
        // one.
        state.user = value.value
    }

    override fun toString(): String {
        return label ?: super.toString()
    }
}
