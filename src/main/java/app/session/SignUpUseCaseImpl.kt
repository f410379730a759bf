/*
 * Signs a user up inside one userCache update, which shows Loading first and ends in Idle or
 * Failure. With no current user, an anonymous user is created and authenticated, and its tokens
 * are cached before registration; an existing user is registered directly. The registered user is
 * cached and returned, and any exception is rethrown after the state is rolled back.
 */
package app.session

import app.util.logTag
import app.observable.AsyncState
import app.observable.LoadingState
import app.user2.UserSessionRepository
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.securestore.Tokens

internal class SignUpUseCaseImpl(
    private val authApiClient: AuthApiClient,
    private val usersApiClient: UsersApiClient,
    private val repository: UserSessionRepository
) : SignUpUseCase {

    private val logTag = logTag()

    override suspend fun signUp(
        route: MimiAuthRoute.SignUp
    ): MimiUser =
        repository.userCache.update(logTag) { update ->
            update {
                copy(
                    loadingState = LoadingState.Loading
                )
            }

            // These are read after the Loading update, so they are the values the signup started
            // from; currentTokens is kept so it can be restored later.
            val currentUser = repository.userCache.currentValue().value
            val currentTokens = repository.tokensCache.currentValue()
            var user: MimiUser? = null

            try {
                if (currentUser == null) {
                    val anonymousUser = usersApiClient.createAnonymousUser()

                    val jwt = authApiClient.authenticate(
                        username = anonymousUser.anonymousId,
                        password = "anonymous"
                    )
                    val tokens = Tokens.fromAuthToken(jwt)

                    // These are stored before registration and user is set right after, so if
                    // registration fails these tokens are kept.
                    repository.tokensCache.update(logTag) { setProperty ->
                        setProperty {
                            tokens
                        }
                    }
                    user = anonymousUser
                }
                user = usersApiClient.registerAnonymousUser(
                    name = route.name.takeUnless { it.isNullOrEmpty() },
                    email = route.email,
                    password = route.password
                )
                update {
                    AsyncState(
                        value = user,
                        loadingState = LoadingState.Idle
                    )
                }
                user
            } catch (e: Exception) {
                // No user was set up, so the previous tokens are put back
                if (user == null) {
                    repository.tokensCache.update(logTag) { setProperty ->
                        setProperty {
                            currentTokens
                        }
                    }
                }
                update {
                    AsyncState(
                        value = user ?: currentUser,
                        loadingState = LoadingState.Failure(e)
                    )
                }
                throw e
            }
        }
}
