/*
 * Builds and sends the account delete request. It signs the current time with
 * JalreRioRepository.generateAuthToken and sends timestamp, auth and email as a JSON body through
 * deleteAccount, which uses the DELETE-with-body mapping.
 */
package app.jalrerio

import com.taltato.ear.two.core.protocol.entity.MimiAccountEntity
import com.taltato.network.core.ApiCommonResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ClearMimiAnonymousIdContinuation(
    val email: String,
) : suspend () -> ApiCommonResponse<MimiAccountEntity> {
    override
    suspend fun invoke(): ApiCommonResponse<MimiAccountEntity> {

        val currentTimeMillis = System.currentTimeMillis()
        // The same millisecond value goes into the token and into the timestamp field, so the two
        // always match within one request.
        val generateAuthToken = JalreRioRepository.generateAuthToken(currentTimeMillis)
        val json = JSONObject().apply {
            put("timestamp", currentTimeMillis.toString())
            put("auth", generateAuthToken)
            put("email",email)
        }.toString()
        // The JSON text becomes an OkHttp body tagged application/json.
        val body = json.toRequestBody("application/json".toMediaType())
        return JalreRioRepository.getApiService().deleteAccount(body)
    }
}
