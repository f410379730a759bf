/*
 * Loads test results when an emitted user state counts as a login or a user change, keeping the
 * previous user in the LazyValue's initializer field.
 */
package app.scenario

import app.login.isUserChanged
import app.login.isUserLoggedIn
import app.mimicore.LazyValue
import app.observable.AsyncState
import app.observable.FlowCollector
import app.session.TestResultsLoader
import io.mimi.sdk.core.model.MimiUser

internal class LoadLatestTestResultsOnLoginScenario(
    private val label: String?,
    private val state: LazyValue
) : FlowCollector<AsyncState<MimiUser?>> {
    override suspend fun emit(value: AsyncState<MimiUser?>) {
        // For these casts to succeed, messageProvider must hold a TestResultsLoader and
        // initializer must hold a MimiUser or null.
        if (value.isUserLoggedIn(state.initializer as MimiUser?) || value.isUserChanged(state.initializer as MimiUser?)) {
            (state.messageProvider as TestResultsLoader).loadTestResults()
        }
        state.initializer = value.value
    }

    override fun toString(): String {
        return label ?: super.toString()
    }
}
