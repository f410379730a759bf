package user.api

import com.taltato.network.core.ApiResponse
import com.taltato.user.core.api.entity.UserApiEntity

/**
 * Exchanges a third-party token for a session; provider becomes the path segment of
 * auth/handle/{provider}. Passed to UserRepo.safeCall.
 */
class ThirdPartLoginCoroutine(
    private val provider: String,
    private val params: Map<String, Any>,
) : suspend () -> ApiResponse<UserApiEntity> {
    override suspend fun invoke(): ApiResponse<UserApiEntity> {
        return UserRepo.getApi().thirdPartyLogin(provider, params)
    }
}
