package app.user2

import io.mimi.sdk.core.securestore.AuthStore

/**
 * Tokens are read from authStore at construction, the profile lazily; each change writes back to
 * authStore.
 */
internal class UserSessionRepositoryImpl(private val authStore: AuthStore) : UserSessionRepository {

    override val userCache by lazy {
        MimiObservable(AsyncState(authStore.getUserProfile()), "mimiUser")
            .apply { onValueChanged = { authStore.setUserProfile(it.value) } }
    }

    override var tokensCache = MimiObservable(authStore.getTokens(), "userTokens")
        .apply {
            onValueChanged =
                { authStore.setTokens(it) }
        }
}
