/*
 * Signs a user in anonymously and publishes the resulting user through the user cache. The call
 * authenticates with the identifier, stores the returned tokens in the tokens cache, then fetches
 * the user profile, all inside one update spec given to the user cache.
 */
package app.session

import app.user2.UserSessionRepository
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.securestore.Tokens
import update.ReturnSecond
import update.UpdateSpec
import update.applyTo
import app.util.logTag

internal class AnonymousLoginUseCaseImpl(
    private val authApiClient: AuthApiClient,
    private val usersApiClient: UsersApiClient,
    private val repository: UserSessionRepository,
) : AnonymousLoginUseCase {
    private val tag = logTag()

    override suspend fun loginAnonymously(identifier: String): MimiUser {
        return repository.userCache.applyTo {
            UpdateSpec(
                {
                    // The scheme is the fixed string "anonymous"; any failure here throws before
                    // tokens or the profile are touched.
                    val tokens = authApiClient.authenticate(identifier, "anonymous")
                    repository.tokensCache.update(tag) { update ->
                        update { Tokens.fromAuthToken(tokens) }
                    }
                    // Runs only after the tokens cache update above has finished.
                    usersApiClient.getUserProfile()
                },
                ReturnSecond(),
                tag,
            )
        }
    }
}
