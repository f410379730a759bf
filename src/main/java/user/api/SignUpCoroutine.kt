/*
 * Wraps one sign-up call as a suspend lambda; each invoke sends the same params again, so a retry
 * repeats the request.
 */
package user.api

import com.taltato.network.core.ApiResponse
import com.taltato.user.core.api.entity.UserApiEntity

/**
 * The register request, passed to UserRepo.safeCall.
 */
class SignUpCoroutine(
    private val params: Map<String, Any>,
) : suspend () -> ApiResponse<UserApiEntity> {
    override suspend fun invoke(): ApiResponse<UserApiEntity> {
        return UserRepo.getApi().signUp(params)
    }
}
