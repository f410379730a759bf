package user.api

import com.taltato.network.core.ApiResponse

/**
 * Checks an email and verification code pair, passed to UserRepo.safeCall.
 */
class VerifyCodeCoroutine(
    private val params: Map<String, Any>,
) : suspend () -> ApiResponse<Array<Any>> {
    override suspend fun invoke(): ApiResponse<Array<Any>> {
        return UserRepo.getApi().verifyVerificationCode(params)
    }
}
