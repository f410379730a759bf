/*
 * Declares the contract for reloading the current user, returning it.
 */
package app.session

import io.mimi.sdk.core.model.MimiUser

internal interface RefreshUserUseCase {
    suspend fun refreshUser(): MimiUser
}
