/*
 * Singleton network repository for the Support platform. It builds a CMFService through
 * createService against the host that EndpointConfig gives, and rebuilds it when that host
 * changes. Each request is signed with a millisecond timestamp, and toResult turns a raw
 * ApiCommonResponse into an ApiResult.
 */
package app.support.cmf

import com.taltato.network.core.ApiCommonResponse
import com.taltato.support.entity.ArticleItem
import app.device.DeviceInfo
import app.base.repo.ApiResult
import app.base.repo.EndpointConfig
import app.base.repo.NetworkRepoFactory
import app.support.net.SupportRepo

/**
 * Support 平台网络仓库（单例）.
 */
object CMFRepo : NetworkRepoFactory() {

    /**
     * Returns the object itself, so instance and CMFRepo are the same singleton.
     */
    val instance: CMFRepo
        get() = this

    /**
     * The host is read from EndpointConfig under HOST_CMF_URL on every call, so a changed endpoint
     * is picked up by the next getService.
     */
    override fun getDefaultHost() = EndpointConfig.getEndpoint("HOST_CMF_URL")

    /** 主机地址变化或服务尚未创建时重新创建 [CMFService]. */
    fun getService(): CMFService {
        // Comparing with the stored baseUrl first lets a switched host replace the cached service
        // before it is used.
        val host = getDefaultHost()
        if (baseUrl != host) {
            baseUrl = host
            service = createService(CMFService::class.java)
        }
        // Covers the case where baseUrl already matched the host but no service has been built
        // yet.
        if (service == null) {
            service = createService(CMFService::class.java)
        }
        return service as CMFService
    }

    /**
     * The signature and the timestamp header come from one millisecond value, and the language is
     * sent as a path segment.
     */
    suspend fun getCMFProductArticles(sectionId: String): ApiResult<List<ArticleItem>> = safeCall {
        val language = DeviceInfo.getLanguage(false)
        val timestamp = System.currentTimeMillis()
        val signature = SupportRepo.createSignature(timestamp)
        getService().getArticles(language, sectionId, "application/json", signature, timestamp.toString())
    }

    /**
     * Success needs non-null data because of the !! cast. On failure, a numeric code is kept and a
     * non-numeric or null code becomes 0 ("401" gives 401, "E1" gives 0), and a null message
     * becomes the text "null". Any other response type gives code -1.
     */
    override fun <T : Any> toResult(response: Any): ApiResult<T> {
        if (response is ApiCommonResponse<*>) {
            return if (response.isSuccess()) {
                @Suppress("UNCHECKED_CAST")
                ApiResult.Success(response.data!! as T)
            } else {
                ApiResult.Failure(response.code?.toIntOrNull() ?: 0, response.data as T?, response.message.toString())
            }
        } else {
            return ApiResult.Failure(-1, null, "response is not ApiCommonResponse ,please impl subclass")
        }
    }
}
