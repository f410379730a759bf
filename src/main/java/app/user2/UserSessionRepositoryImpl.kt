/*
 * Backs the session's user and token observables with an AuthStore, writing each new value back to
 * the store through onValueChanged.
 */
package app.user2

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.securestore.AuthStore

internal class UserSessionRepositoryImpl(private val authStore: AuthStore) : UserSessionRepository {

    /**
     * Created on first access, so the profile is read from the store at that point.
     */
    override val userCache by lazy {
        MimiObservable(AsyncState(authStore.userProfile), "mimiUser")
            .apply { onValueChanged = { authStore.userProfile = it.value } }
    }

    override var tokensCache = MimiObservable(authStore.tokens, "userTokens")
        .apply {
            onValueChanged =
                { authStore.tokens = it }
        }
}
