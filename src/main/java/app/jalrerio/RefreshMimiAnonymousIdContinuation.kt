/*
 * Sends the account update. The current time and its generateAuthToken hash go, together with
 * mimiId and email, into a JSON body that updateAccount sends with PUT to v1/account. A new
 * timestamp and token are made on every invoke, so a retried call is signed afresh.
 */
package app.jalrerio

import com.taltato.ear.two.core.protocol.entity.MimiAccountEntity
import com.taltato.network.core.ApiCommonResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RefreshMimiAnonymousIdContinuation(
    val mimiId: String,
    val email: String,
) : suspend () -> ApiCommonResponse<MimiAccountEntity> {
    override
    suspend fun invoke(): ApiCommonResponse<MimiAccountEntity> {

        val currentTimeMillis = System.currentTimeMillis()
        val generateAuthToken = JalreRioRepository.generateAuthToken(currentTimeMillis)
        // The timestamp goes in as a string, the same way the delete request encodes it, and it is
        // the same value that was hashed into auth.
        val json = JSONObject().apply {
            put("timestamp", currentTimeMillis.toString())
            put("auth", generateAuthToken)
            put("mimiId", mimiId)
            put("email", email)
        }.toString()
        val body = json.toRequestBody("application/json".toMediaType())
        return JalreRioRepository.getApiService().updateAccount(body)
    }
}
