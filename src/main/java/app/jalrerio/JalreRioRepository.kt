/*
 * Singleton entry point for the account service. Its three suspend methods hand a request object
 * to the inherited safeCall. toResult maps an ApiCommonResponse to Success or Failure.
 * getApiService rebuilds the Retrofit service whenever the configured host changes, and each
 * request object calls back into generateAuthToken to sign itself with an MD5 of the app key plus
 * a timestamp.
 */
package app.jalrerio

import app.base.repo.ApiResult
import app.base.repo.EndpointConfig
import app.base.repo.NetworkRepoFactory
import com.taltato.base.util.AppGlobals
import com.taltato.ear.two.core.protocol.entity.MimiAccountEntity
import com.taltato.event.log.cpp.AppKeyUtils
import com.taltato.network.core.ApiCommonResponse
import java.security.MessageDigest

object JalreRioRepository: NetworkRepoFactory()  {

    fun getApiService(): JalreRioApiService {
        val hostENV = getDefaultHost()
        // The host is read again on every call, so a changed HOST_MIMI_URL entry produces a new
        // service bound to it. baseUrl and service are inherited state shared by all callers.
        if (baseUrl != hostENV) {
            baseUrl = hostENV
            service = createService(JalreRioApiService::class.java)
        }
        // Handles the first call, where baseUrl already equals the host but no service has been
        // built yet.
        if (service == null) {
            service = createService(JalreRioApiService::class.java)
        }
        return service as JalreRioApiService
    }

    /**
     * Throws if the HOST_MIMI_URL key is missing, and throws a ClassCastException if its value is
     * not a String.
     */
    override fun getDefaultHost(): String = EndpointConfig.endpoints["HOST_MIMI_URL"]!! as String

    override fun <T : Any> toResult(response: Any): ApiResult<T> {
        return when (response) {
            is ApiCommonResponse<*> -> {
                // A response flagged as a success but carrying null data is still reported as a
                // Failure.
                if (response.isSuccess() && response.data != null) {
                    ApiResult.Success(response.data!! as T)
                } else {
                    // A missing or non-numeric code maps to 0: "404" gives 404, while "abc" gives
                    // 0. The data, possibly null, is passed through.
                    ApiResult.Failure(
                        response.code?.toIntOrNull() ?: 0,
                        response.data as T?,
                        response.message.toString()
                    )
                }
            }

            else -> ApiResult.Failure(-1, null, "response is not ApiCommonResponse ,please impl subclass")
        }
    }

    suspend fun refreshMimiAnonymousId(mimiId : String, email : String):ApiResult<MimiAccountEntity>{
        return safeCall(RefreshMimiAnonymousIdContinuation(mimiId, email))
    }

    suspend fun getMimiAnonymousId(email : String):ApiResult<MimiAccountEntity>{
        return safeCall(GetMimiAnonymousIdContinuation(email))
    }

    suspend fun clearMimiAnonymousId(email : String) :ApiResult<MimiAccountEntity>{
        return safeCall(ClearMimiAnonymousIdContinuation(email))
    }

    /**
     * 生成 auth 校验 token
     */
    fun generateAuthToken(timestamp: Long): String {
        // The millisecond timestamp is appended to the app key, so timestamp 42 appends "42", and
        // that text is what gets hashed. AppGlobals.get() must not be null here.
        val appKey = AppKeyUtils.singleInstance.stringMIMIAppKeySafe(AppGlobals.get()!!) + timestamp
        val digest = MessageDigest.getInstance("MD5")
        val bytes = digest.digest(appKey.toByteArray(Charsets.UTF_8))
        // The 16-byte MD5 digest becomes a 32-character lowercase hex string with no separators.
        return bytes.joinToString("", transform = ByteHexFormatter)

    }
}
