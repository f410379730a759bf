/*
 * Filters a stream of user states down to finished states holding a non-anonymous user. Each
 * collect wraps the downstream collector in a filtering collector that forwards only matching
 * values and silently drops loading states, null users and anonymous users.
 */
package profile.flow

import app.observable.AsyncState
import app.observable.LoadingState
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the user states that are not loading and hold a non-anonymous user.
 */
internal class LoggedInUserFlow(
    private val upstream: Flow<AsyncState<MimiUser?>>,
    private val viewModel: MimiProfileViewModel
) : Flow<AsyncState<MimiUser?>> {
    override suspend fun collect(collector: FlowCollector<AsyncState<MimiUser?>>) {
        // Every collect subscribes to upstream again with a fresh filter, so this flow is cold
        // like its upstream.
        upstream.collect(LoggedInUserCollector(collector, viewModel))
    }

    private class LoggedInUserCollector(
        private val upstream: FlowCollector<AsyncState<MimiUser?>>,
        private val viewModel: MimiProfileViewModel
    ) : FlowCollector<AsyncState<MimiUser?>> {
        override suspend fun emit(value: AsyncState<MimiUser?>) {
            // The null check runs before the !!, so the anonymous flag is only read for a present
            // user.
            if (value.loadingState != LoadingState.Loading && value.value != null && !value.value!!.anonymous) {
                upstream.emit(value)
            }
        }
    }
}
