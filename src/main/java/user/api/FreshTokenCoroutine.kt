package user.api

import com.taltato.network.core.ApiResponse
import com.taltato.user.core.api.entity.NewToken

/**
 * Refreshes an expired session; authToken goes unchanged into the Authorization header.
 */
class FreshTokenCoroutine(
    private val authToken: String,
) {
    suspend fun getResponse(): ApiResponse<NewToken> {
        return UserRepo.getApi().refreshToken(authToken)
    }
}
