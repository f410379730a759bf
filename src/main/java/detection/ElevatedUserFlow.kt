package detection

import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import testflow.UserFlowEventReporter

/**
 * Emits a user only when the previously seen user was anonymous and unverified and the new user is
 * verified and no longer anonymous. Every user seen is remembered for the next comparison.
 */
class ElevatedUserFlow(
    private val upstream: Flow<MimiUser?>,
    private val store: UserFlowEventReporter
) : Flow<MimiUser> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<MimiUser>) {
        upstream.collect { user ->
            val elevated = when (val service = store.analyticsService as Optional<*>) {
                // With no earlier user there is nothing to elevate from, so the first user never
                // emits.
                Optional.None -> false
                is Optional.Some<*> -> (service.value as MimiUser?)?.let { it.anonymous && it.verified == null } ?: false
            } && user != null && !user.anonymous && user.verified == true

            // Stored even when null or not elevated, so each user is compared with the one just
            // before it.
            store.analyticsService = Optional.Some(user)

            if (elevated) collector.emit(user)
        }
    }
}
