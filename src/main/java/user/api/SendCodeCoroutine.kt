package user.api

import com.taltato.network.core.ApiResponse

/**
 * Asks the server to mail a verification code, passed to UserRepo.safeCall.
 */
class SendCodeCoroutine(
    private val params: Map<String, Any>,
) : suspend () -> ApiResponse<Array<Any>> {
    override suspend fun invoke(): ApiResponse<Array<Any>> {
        return UserRepo.getApi().sendVerificationCode(params)
    }
}
