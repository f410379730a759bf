/*
 * Signs a user in with email and password inside one update of the user cache, publishing loading,
 * failure and final states through the update's promiseState callback. If the cached user is
 * anonymous, that account is first merged on the server with the credentials. The credentials are
 * then authenticated, the new tokens are stored, and the profile is fetched and returned. Each
 * failure publishes a Failure state and rethrows. Once a merge has succeeded, later failures clear
 * the tokens and the cached user and throw ForciblyLoggedOut.
 */
package app.session

import app.observable.AsyncState
import app.observable.LoadingState
import app.user2.UserSessionRepository
import app.util.logTag
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.securestore.Tokens

internal class AuthenticationLoginUseCaseImpl(
    private val authApiClient: AuthApiClient,
    private val usersApiClient: UsersApiClient,
    private val repository: UserSessionRepository,
) : LoginUseCase {

    private val logTag = this.logTag()

    /**
     * @throws MimiCoreException
     */
    override suspend fun login(login: MimiAuthRoute.Login): MimiUser {
        return repository.userCache.update(logTag) { promiseState ->

            promiseState { copy(loadingState = LoadingState.Loading) }

            val currentUser = repository.userCache.currentValue().value
            // Snapshot taken before any change, so that a failed profile fetch can put back the
            // earlier tokens.
            val tokens = repository.tokensCache.currentValue()
            // Set only after a successful merge. From then on, failures sign the user out instead
            // of keeping the old session.
            var anonymousMerged = false

            if (currentUser != null && currentUser.anonymous) {
                try {
                    usersApiClient.mergeAnonymousUser(login.email, login.password)
                    anonymousMerged = true
                } catch (e: Exception) {
                    promiseState { copy(loadingState = LoadingState.Failure(e)) }
                    throw e
                }
            }

            try {
                val authToken = authApiClient.authenticate(login.email, login.password)
                val newTokens = Tokens.fromAuthToken(authToken)
                // The new tokens are stored before the profile fetch below; if that fetch fails,
                // its restore branch undoes this.
                repository.tokensCache.update(logTag) { setValue -> setValue { newTokens } }
            } catch (e: Exception) {
                if (anonymousMerged) {
                    repository.tokensCache.update(logTag) { set -> set { null } }
                    val newException = MimiCoreException.ForciblyLoggedOut(true, e)
                    // Replaces the whole state, dropping the cached user value as well as setting
                    // the loading state.
                    promiseState {
                        AsyncState(value = null, loadingState = LoadingState.Failure(newException))
                    }
                    throw newException
                } else {
                    promiseState { copy(loadingState = LoadingState.Failure(e)) }
                    throw e
                }
            }

            try {
                val userProfile = usersApiClient.getUserProfile()
                promiseState { AsyncState(value = userProfile, loadingState = LoadingState.Idle) }
                return@update userProfile
            } catch (e: Exception) {
                if (anonymousMerged) {
                    repository.tokensCache.update(logTag) { set -> set { null } }
                    val newException = MimiCoreException.ForciblyLoggedOut(true, e)
                    promiseState {
                        AsyncState(value = null, loadingState = LoadingState.Failure(newException))
                    }
                    throw newException
                } else {
                    // Put back the tokens held before this login attempt.
                    repository.tokensCache.update(logTag) { set -> set { tokens } }
                    promiseState { copy(loadingState = LoadingState.Failure(e)) }
                    throw e
                }
            }
        }
    }
}
