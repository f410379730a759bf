/*
 * Fetches a fresh user profile through the owner's users API client.
 */
package app.session

import io.mimi.sdk.core.model.MimiUser

internal class RefreshUserBlock(
    private val owner: UserRepositoryImpl
) {
    suspend operator fun invoke(): MimiUser = owner.usersApiClient.getUserProfile()
}
