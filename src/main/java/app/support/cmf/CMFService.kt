/*
 * Declares the Support platform's HTTP endpoints. Every call is a POST that sends Content-Type, an
 * auth signature and its matching timestamp as headers, and returns an ApiCommonResponse. Path
 * variables carry the language and IDs, and only getProducts sends a request body.
 */
package app.support.cmf

import com.taltato.network.core.ApiCommonResponse
import com.taltato.support.entity.ArticleItem
import com.taltato.support.entity.CMFProductData
import com.taltato.support.entity.SectionItem
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.RequestBody

/**
 * Support 平台接口定义（4 个端点: getSections / getArticles / voteArticle / getProducts）.
 */
interface CMFService {

    /**
     * Lists the sections of a category in the given language; getCMFSections calls it.
     */
    @POST("v1/sections/language/{language}/categoryId/{categoryId}")
    suspend fun getSections(
            @Path("language") language: String,
            @Path("categoryId") categoryId: String,
            @Header("Content-Type") contentType: String,
            @Header("auth") auth: String,
            @Header("timestamp") timestamp: String
    ): ApiCommonResponse<List<SectionItem>>

    /**
     * Lists the articles of a section; CMFRepo.getCMFProductArticles calls it.
     */
    @POST("v1/articles/language/{language}/sectionId/{sectionId}")
    suspend fun getArticles(
            @Path("language") language: String,
            @Path("sectionId") sectionId: String,
            @Header("Content-Type") contentType: String,
            @Header("auth") auth: String,
            @Header("timestamp") timestamp: String
    ): ApiCommonResponse<List<ArticleItem>>

    /**
     * Records a vote on an article. doArticleLick fills behavior with either up or down.
     */
    @POST("v1/vote/language/{language}/article/{articleId}/behavior/{behavior}")
    suspend fun voteArticle(
            @Path("language") language: String,
            @Path("articleId") articleId: String,
            @Path("behavior") behavior: String,
            @Header("Content-Type") contentType: String,
            @Header("auth") auth: String,
            @Header("timestamp") timestamp: String
    ): ApiCommonResponse<String>

    /**
     * This is the only endpoint with no path parameters, so filters such as device_type travel in
     * the JSON body that getCMFDeviceList builds.
     */
    @POST("v1/getProducts")
    suspend fun getProducts(
            @Header("Content-Type") contentType: String,
            @Header("auth") auth: String,
            @Header("timestamp") timestamp: String,
            @Body body: RequestBody
    ): ApiCommonResponse<CMFProductData>
}
