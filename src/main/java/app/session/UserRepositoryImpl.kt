/*
 * Refreshes the cached user by passing the user cache's applyTo an UpdateSpec built from a server
 * fetch, a merge step and the log tag.
 */
package app.session

import app.user2.UserSessionRepository
import app.util.logTag
import io.mimi.sdk.core.api.users.UsersApiClient
import io.mimi.sdk.core.model.MimiUser
import update.UpdateSpec
import update.applyTo

internal class UserRepositoryImpl(
    internal val usersApiClient: UsersApiClient,
    private val usersRepository: UserSessionRepository,
) : RefreshUserUseCase {

    private val logTag = this.logTag()

    override suspend fun refreshUser(): MimiUser = usersRepository.userCache.applyTo {
        // If there is no cached user, or its anonymousId is null, the fetched user is kept as it
        // is. Otherwise the local id replaces whatever id the server sent.
        UpdateSpec(
            { usersApiClient.getUserProfile() },
            // Keep the locally known anonymous id on the user fetched from the server.
            { currentValue: MimiUser?, remoteMimiUser: MimiUser ->
                currentValue?.anonymousId?.let { remoteMimiUser.copy(anonymousId = it) } ?: remoteMimiUser
            },
            logTag,
        )
    }
}
