/*
 * Refreshes personalization when an emitted user state counts as a login or a user change, judged
 * against the user that TokenUseCase stored from the previous emission.
 */
package app.scenario

import app.login.isUserChanged
import app.login.isUserLoggedIn
import app.observable.AsyncState
import app.observable.FlowCollector
import app.session.TokenUseCase
import io.mimi.sdk.core.model.MimiUser

/**
 * Scenario to refresh personalization when user logs in, or his account was changed.
 */
internal class LoadPersonalizationOnUserLoginScenario(
    private val label: String?,
    private val state: TokenUseCase
) : FlowCollector<AsyncState<MimiUser?>> {
    override suspend fun emit(value: AsyncState<MimiUser?>) {
        if (value.isUserLoggedIn(state.user) || value.isUserChanged(state.user)) {
            state.loadPersonalizationVisualizationUseCase.refreshVisualization(state.tag)
        }
        // Stored after the check, so the comparison always uses the prior emission's user.
        state.user = value.value
    }

    override fun toString(): String {
        return label ?: super.toString()
    }
}
