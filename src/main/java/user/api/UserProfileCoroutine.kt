package user.api

import com.taltato.network.core.ApiResponse
import com.taltato.user.core.api.entity.UserApiEntity

/**
 * Reads the signed-in user's profile, passed to UserRepo.safeCall. A null token throws, which
 * safeCall reports as an error result.
 */
class UserProfileCoroutine(
    private val authToken: String?,
) : suspend () -> ApiResponse<UserApiEntity> {
    override suspend fun invoke(): ApiResponse<UserApiEntity> {
        return UserRepo.getApi().getCurrentUser(authToken!!)
    }
}
