package app.session

import io.mimi.sdk.core.model.MimiUser

/**
 * Yields a signed-in user, creating an anonymous one when needed.
 */
internal interface CurrentUserUseCase {
    suspend fun fetchCurrentUser(): MimiUser
}
