/*
 * Keeps a user session repository; its init block only calls logTag().
 */
package app.session

import app.user2.UserSessionRepository
import app.util.logTag
import io.mimi.sdk.core.api.users.UsersApiClient

internal class UserRepositoryHolder(
    apiClient: UsersApiClient,
    private val repository: UserSessionRepository
) {
    init {
        logTag()
    }
}
