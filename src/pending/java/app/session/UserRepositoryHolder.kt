package app.session

import app.user2.SessionRepository
import app.util.ViewVisibilityAdapter
import io.mimi.sdk.core.api.users.UsersApiClient

/**
 * Keeps the session repository; construction also computes this instance's tag.
 */
class UserRepositoryHolder(
    apiClient: UsersApiClient,
    private val repository: SessionRepository
) {
    init {
        ViewVisibilityAdapter.tagOf(this)
    }
}
