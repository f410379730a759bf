package user.api

import com.taltato.network.core.ApiResponse
import com.taltato.user.core.api.entity.UserApiEntity

/**
 * The login request, passed to UserRepo.safeCall, which turns the response into an ApiResult.
 */
class LoginCoroutine(
    private val params: Map<String, Any>,
) : suspend () -> ApiResponse<UserApiEntity> {
    override suspend fun invoke(): ApiResponse<UserApiEntity> {
        return UserRepo.getApi().login(params)
    }
}
