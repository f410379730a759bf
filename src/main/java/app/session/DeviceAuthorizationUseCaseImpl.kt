/*
 * Signs a device in through a device-authorization route, polling until tokens arrive, and keeps
 * the user and tokens caches consistent. It marks the user as loading, snapshots the current user
 * and tokens, then authenticates, stores tokens and fetches the profile. On success it publishes
 * the merged user as idle. On any exception it restores the snapshot, records the failure and
 * rethrows.
 */
package app.session

import app.observable.AsyncState
import app.observable.LoadingState
import app.user2.UserSessionRepository
import io.mimi.sdk.core.api.auth.AuthApiClient
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.securestore.Tokens
import app.util.logTag

internal class DeviceAuthorizationUseCaseImpl(
    private val authApiClient: AuthApiClient,
    private val usersApiClient: UsersApiClient,
    private val repository: UserSessionRepository,
) : DeviceAuthenticator {
    /**
     * Fallback poll interval, in seconds, when the request gives none.
     */
    private val defaultIntervalSeconds = 5
    private val tag = logTag()

    override suspend fun authenticateDevice(
        authorization: MimiAuthRoute.DeviceAuthorization
    ): MimiUser {
        return repository.userCache.update(tag) { update ->
            update {
                copy(loadingState = LoadingState.Loading)
            }

            // Taken after the loading update, so this is the user value while loading, kept for
            // rollback.
            val previousUser = repository.userCache.currentValue().value
            val previousTokens = repository.tokensCache.currentValue()

            try {
                val request = authorization.deviceAuthRequest
                // Example: an interval of null with expiresIn 600 gives 5 seconds and 120 polls.
                // Integer division drops any remainder, so expiresIn 7 with interval 5 allows 1
                // poll.
                val interval = request.interval ?: defaultIntervalSeconds
                // Number of polls that fit before the device code expires
                val retries = request.expiresIn / interval
                val authTokens = authApiClient.authenticate(
                    deviceAuthorizationRequest = request,
                    intervalSeconds = interval,
                    limit = retries,
                )
                repository.tokensCache.update(tag) { update ->
                    update { Tokens.fromAuthToken(authTokens) }
                }
                val remoteUser = usersApiClient.getUserProfile()
                // The anonymous id comes from the auth response, replacing whatever the profile
                // returned.
                val mergedUser = remoteUser.copy(anonymousId = authTokens.user.anonymousId)
                update {
                    AsyncState(mergedUser, LoadingState.Idle)
                }
                mergedUser
            } catch (cause: Exception) {
                // Roll back the stored tokens and publish the failure
                repository.tokensCache.update(tag) { update ->
                    update { previousTokens }
                }
                // Restores the snapshotted user but leaves the state as Failure carrying the
                // cause.
                update {
                    AsyncState(previousUser, LoadingState.Failure(cause))
                }
                // Rethrown so the caller also sees the failure, not just cache observers.
                throw cause
            }
        }
    }
}
