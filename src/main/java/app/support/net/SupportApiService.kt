/*
 * Declares the support backend's Retrofit endpoints as suspend functions. Every endpoint except
 * uploadFile takes an auth header and a timestamp header, which callers fill with
 * SupportRepo.createSignature(time) and the same millisecond time. Responses come back in four
 * shapes: wrapped in ApiCommonResponse, as plain lists, as EarProductApi, or as a raw
 * ResponseBody. SupportRepo.toResult has a branch for each of these shapes.
 */
package app.support.net

import com.taltato.network.core.ApiCommonResponse
import com.taltato.support.entity.ArticleItem
import com.taltato.support.entity.CategoryItem
import com.taltato.support.entity.EarProductApi
import com.taltato.support.entity.PutImageItem
import com.taltato.support.entity.SectionItem
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SupportApiService {

    /**
     * The Content-Type value is passed in by the caller as a header string through the parameter
     * named body, not derived from the request body.
     */
    @POST("user_images/uploads")
    suspend fun uploadUserImage(
        @Header("Content-Type") body: String,
        @Header("auth") auth: String,
        @Header("timestamp") time: String,
        @Body requestBody: RequestBody
    ): ApiCommonResponse<PutImageItem>

    @POST("generateImage")
    suspend fun generateImage(
        @Header("Content-Type") body: String,
        @Header("auth") auth: String,
        @Header("timestamp") time: String,
        @Body requestBody: RequestBody
    ): ApiCommonResponse<String>

    /**
     * Adds dpi and version headers. toResult treats the EarProductApi reply as success only if it
     * has earphones or a versionMatch starting with "same".
     */
    @POST("mobile/v1/modes")
    suspend fun getModes(
        @Header("Content-Type") body: String,
        @Header("auth") auth: String,
        @Header("timestamp") time: String,
        @Header("dpi") dpi: String,
        @Header("version") version: String
    ): EarProductApi

    @POST("mobile/v1/subtypes")
    suspend fun getSubtypes(
        @Header("Content-Type") body: String,
        @Header("auth") auth: String,
        @Header("timestamp") time: String,
        @Header("modeId") modeId: String,
        @Header("language") language: String
    ): List<CategoryItem>

    /**
     * The first parameter fills a label header instead of Content-Type.
     */
    @POST("mobile/v1/troubleshooting/article")
    suspend fun searchArticles(
        @Header("label") body: String,
        @Header("auth") auth: String,
        @Header("timestamp") time: String,
        @Header("language") language: String
    ): List<ArticleItem>

    /**
     * Returns a raw ResponseBody. toResult reads its text and counts empty text, or text starting
     * with "success", as success.
     */
    @POST("mobile/v1/ticket")
    suspend fun createTicket(
        @Header("Content-Type") body: String,
        @Header("auth") auth: String,
        @Header("timestamp") time: String,
        @Header("language") language: String,
        @Body requestBody: RequestBody
    ): ResponseBody

    /**
     * Uses the relative path "/" plus a SCHEME_URL header and sends no auth or timestamp. The
     * encryption and Content-Disposition headers go through as given.
     */
    @PUT("/")
    suspend fun uploadFile(
        @Header("SCHEME_URL") schemeUrl: String,
        @Header("X-Amz-Server-Side-Encryption") server: String,
        @Header("Content-Disposition") disposition: String,
        @Header("Content-Type") type: String,
        @Body requestBody: RequestBody
    ): ResponseBody

    /**
     * language and productId fill the path, and the page size of 500 is fixed in the template
     * rather than passed as a parameter.
     */
    @GET("api/v2/help_center/{language}/categories/{productId}/articles?per_page=500")
    suspend fun getArticleList(
        @Path("language") language: String,
        @Path("productId") productId: String,
        @Header("Content-Type") body: String,
        @Header("auth") auth: String,
        @Header("timestamp") time: String
    ): ApiCommonResponse<List<ArticleItem>>

    /**
     * Same path shape as getArticleList, but with no page-size query.
     */
    @GET("api/v2/help_center/{language}/categories/{productId}/sections")
    suspend fun getSections(
        @Path("language") language: String,
        @Path("productId") productId: String,
        @Header("Content-Type") body: String,
        @Header("auth") auth: String,
        @Header("timestamp") time: String
    ): ApiCommonResponse<List<SectionItem>>

    /**
     * The language segment is fixed to en-us in the path. behavior fills the last segment, and
     * articleVoteContinuation passes "up" or "down".
     */
    @POST("api/v2/help_center/en-us/articles/{articleId}/votes/{behavior}")
    suspend fun voteArticle(
        @Path("articleId") articleId: String,
        @Path("behavior") behavior: String,
        @Header("Content-Type") body: String,
        @Header("auth") auth: String,
        @Header("timestamp") time: String
    ): ApiCommonResponse<String>
}
