/*
 * Supplies the support API client and turns its varied responses into ApiResult. getApiService
 * reads the endpoint host on each call and rebuilds the Retrofit service whenever the host differs
 * from the cached baseUrl, and the request helpers call it on every request. Those helpers pair
 * createSignature(time) with the same time sent as a header. toResult maps ApiCommonResponse by
 * its success flag, and judges lists, raw bodies and mode responses by their content.
 */
package app.support.net

import app.base.repo.ApiResult
import app.base.repo.EndpointConfig
import app.base.repo.NetworkRepoFactory
import com.taltato.base.util.AppGlobals
import com.taltato.event.log.cpp.AppKeyUtils
import com.taltato.network.core.ApiCommonResponse
import com.taltato.support.entity.EarProductApi
import java.security.MessageDigest
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ResponseBody

/**
 * Support network repo: API service creation, host check and response conversion.
 */
object SupportRepo : NetworkRepoFactory() {

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: SupportRepo
        get() = this

    /** Get SupportApiService; recreate if host changed. */
    fun getApiService(): SupportApiService {
        // The host is looked up on every call, so an endpoint change takes effect on the next
        // request.
        val host = getDefaultHost()
        // When the host differs from the cached baseUrl, both are replaced together, so the
        // service always matches the stored baseUrl.
        if (baseUrl != host) {
            baseUrl = host
            service = createService(SupportApiService::class.java)
        }
        // Covers a host that matches while no service has been built yet.
        if (service == null) {
            service = createService(SupportApiService::class.java)
        }
        return service as SupportApiService
    }

    override fun getDefaultHost(): String = EndpointConfig.getEndpoint("HOST_SUPPORT_URL")

    override fun buildSslSocketFactory(): Pair<SSLSocketFactory, X509TrustManager>? = null

    /**
     * Convert raw network result to ApiResult (success/failure/count==0).
     */
    override fun <T : Any> toResult(response: Any): ApiResult<T> {
        // Branches are tried in order, so an ApiCommonResponse is judged by its own flag even when
        // its data is a list.
        return when {
            response is ApiCommonResponse<*> -> if (response.isSuccess()) {
                // data is asserted non-null, so a successful response with null data throws.
                ApiResult.Success(response.data!! as T)
            } else {
                // A missing code becomes -1. The message is converted with toString, so a null
                // message becomes the text "null".
                ApiResult.Failure(
                    response.code?.toInt() ?: -1,
                    response.data as T?,
                    response.message.toString()
                )
            }

            // Only non-empty lists succeed; an empty list falls through to the final failure with
            // "count == 0".
            response is List<*> && response.size > 0 -> ApiResult.Success(response as T)
            response is ResponseBody -> {
                // string() reads and consumes the body, which can be read only once.
                val text = response.string()
                // For example, "success: 12" passes and "error" fails. On success the body text is
                // replaced by a fixed message.
                if (text.startsWith("success") || text.isEmpty()) {
                    ApiResult.Success("create ticket success" as T)
                } else {
                    ApiResult.Failure(-1, null, "count == 0")
                }
            }

            // A mode response succeeds if it lists earphones, or if its versionMatch starts with
            // "same" in any case, such as "SAME_VERSION". Otherwise it falls to the failure below.
            response is EarProductApi && (response.earphones?.isNotEmpty() == true || response.versionMatch?.startsWith("same", true) == true) -> ApiResult.Success(
                response as T
            )

            else -> ApiResult.Failure(-1, null, "count == 0")
        }
    }

    /** MD5 signature (app key + time) for the Support API. */
    fun createSignature(time: Long): String {
        // The app key text and the millisecond time are concatenated before hashing, so the
        // timestamp header must carry the same time value.
        val text = AppKeyUtils.singleInstance.stringSupportAppKeySafe(AppGlobals.get()!!) + time
        val messageDigest = MessageDigest.getInstance("MD5")
        val digest = messageDigest.digest(text.toByteArray())
        // Each byte becomes two lowercase hex digits, giving 32 characters for the 16-byte MD5
        // digest.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
