/*
 * Turns a stream of user loading states into a stream of forced-logout events, with one downstream
 * value for each upstream state. The outer flow wraps each collector in a private collector. That
 * collector checks whether the state failed with ForciblyLoggedOut. If so, it tracks a
 * session-expired analytics event through the view model and emits an event carrying the
 * exception's forcedLogout flag; otherwise it emits null.
 */
package app.onboarding

import analytics.ErrorPropertiesMapper
import app.analytics.events.UserSessionExpiredEvent
import app.observable.AsyncState
import app.observable.LoadingState
import app.util.toPropertyMap
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each user state to a [UserForciblyLoggedOutEvent] when the user was forcibly logged out
 * (or to null otherwise), tracking the expired session through [UserForcedLogOutViewModel].
 */
internal class ForcedLogOutFlow(
    private val upstream: Flow<AsyncState<MimiUser?>>,
    private val viewModel: UserForcedLogOutViewModel,
) : Flow<UserForciblyLoggedOutEvent?> {
    override suspend fun collect(collector: FlowCollector<UserForciblyLoggedOutEvent?>) {
        // Each collect subscribes upstream again with a new wrapping collector, so the analytics
        // tracking runs separately for every collector.
        upstream.collect(ForcedLogOutFlowCollector(collector, viewModel))
    }

    private class ForcedLogOutFlowCollector(
        private val collector: FlowCollector<UserForciblyLoggedOutEvent?>,
        private val viewModel: UserForcedLogOutViewModel,
    ) : FlowCollector<AsyncState<MimiUser?>> {
        override suspend fun emit(value: AsyncState<MimiUser?>) {
            // The state is kept only when its loading state is a Failure whose cause is
            // ForciblyLoggedOut; success, loading and other failures give null.
            val forcedLogOut = value.takeIf {
                (value.loadingState as? LoadingState.Failure)
                    ?.cause is MimiCoreException.ForciblyLoggedOut
            }

            val event = forcedLogOut?.let {
                viewModel.extractForciblyLoggedOut(it)?.let { forcedLogoutError ->
                    viewModel.analytics.analyticsService.track(
                        UserSessionExpiredEvent(
                            ErrorPropertiesMapper.toErrorProperties(
                                toPropertyMap(mapOf("user_was_anonymous" to forcedLogoutError.forcedLogout)),
                                forcedLogoutError,
                            )
                        )
                    )
                }

                // The extraction runs a second time here. If it yields null, anonymous falls back
                // to true; a cause whose forcedLogout is false gives anonymous=false.
                UserForciblyLoggedOutEvent(
                    viewModel.extractForciblyLoggedOut(forcedLogOut)
                        ?.forcedLogout
                        ?: true
                )
            }
            // Null is emitted too, so downstream sees an element for every upstream state, not
            // only for logouts.
            collector.emit(event)
        }
    }
}
