/*
 * Filters a stream of user states down to finished states that hold no user. Each collect wraps
 * the downstream collector in a collector that forwards only those states, and the view model maps
 * each one to OnboardingShown.
 */
package profile.flow

import app.observable.AsyncState
import app.observable.LoadingState
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the user states that hold no user and are not loading.
 */
internal class NonLoadingUserFlow(
    private val upstream: Flow<AsyncState<MimiUser?>>,
    private val viewModel: MimiProfileViewModel
) : Flow<AsyncState<MimiUser?>> {
    override suspend fun collect(collector: FlowCollector<AsyncState<MimiUser?>>) {
        // A fresh filtering collector is made per collect, so each subscriber gets its own
        // filtered subscription.
        upstream.collect(NonLoadingUserCollector(collector, viewModel))
    }

    private class NonLoadingUserCollector(
        private val upstream: FlowCollector<AsyncState<MimiUser?>>,
        private val viewModel: MimiProfileViewModel
    ) : FlowCollector<AsyncState<MimiUser?>> {
        override suspend fun emit(value: AsyncState<MimiUser?>) {
            // Example: a non-loading state with a null user passes, while a loading state with a
            // null user, or any state holding a user, is dropped.
            if (value.value == null && value.loadingState != LoadingState.Loading) {
                upstream.emit(value)
            }
        }
    }
}
