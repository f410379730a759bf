/*
 * Fetches the account for an email with a GET request. Every parameter travels as a header,
 * including a fresh timestamp and its generateAuthToken hash.
 */
package app.jalrerio

import com.taltato.ear.two.core.protocol.entity.MimiAccountEntity
import com.taltato.network.core.ApiCommonResponse

class GetMimiAnonymousIdContinuation(
    val email: String,
) : suspend () -> ApiCommonResponse<MimiAccountEntity> {
    override
    suspend fun invoke():ApiCommonResponse<MimiAccountEntity> {

        val currentTimeMillis = System.currentTimeMillis()
        val generateAuthToken = JalreRioRepository.generateAuthToken(currentTimeMillis)
        // The GET sends no body, so Content-Type, timestamp, auth and email all go into the header
        // map that getAccount passes on.
        var headers = hashMapOf("Content-Type" to "application/json",
                "timestamp" to currentTimeMillis.toString(),
                "auth" to generateAuthToken,
                "email" to email)

        return JalreRioRepository.getApiService().getAccount(headers)
    }

}
