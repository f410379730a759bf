/*
 * Watches the stored tokens. When they become null while a user is still cached, it replaces the
 * user cache with a null value carrying a ForciblyLoggedOut failure built from user.anonymous.
 */
package app.scenario

import app.observable.AsyncState
import app.observable.FlowCollector
import app.observable.LoadingState
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.securestore.Tokens

internal class ClearUserOnTokenInvalidationStep(
    val name: String?,
    private val scenario: ClearUserOnTokenInvalidationScenario,
) : FlowCollector<Tokens?> {

    override suspend fun emit(value: Tokens?) {
        val cache = scenario.userRepository.userCache
        cache.update(scenario.name) { updateState ->
            val user = cache.currentValue().value
            // With null tokens and a cached user, the cache becomes AsyncState(null, Failure).
            // Non-null tokens or an already empty cache leave updateState uncalled, so nothing is
            // written.
            if (value == null && user != null) {
                val failure = LoadingState.Failure(
                    MimiCoreException.ForciblyLoggedOut(user.anonymous),
                )
                updateState {
                    AsyncState(
                        value = null,
                        loadingState = failure,
                    )
                }
            }
        }
    }
}
