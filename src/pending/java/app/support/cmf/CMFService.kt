package app.support.cmf

import com.taltato.network.core.ApiCommonResponse
import com.taltato.support.entity.ArticleItem
import com.taltato.support.entity.CMFProductData
import com.taltato.support.entity.SectionItem
import qn.a_2
import qn.i_2
import qn.o_2
import qn.s_2
import zm.b0_2

/**
 * Support 平台接口定义（4 个端点: getSections / getArticles / voteArticle / getProducts）.
 */
internal interface CMFService {

    /**
     * Every endpoint takes Content-Type, auth and timestamp. Callers build auth from the same
     * millisecond value they send as timestamp.
     */
    @o_2("v1/sections/language/{language}/categoryId/{categoryId}")
    suspend fun getSections(
            @s_2("language") language: String,
            @s_2("categoryId") categoryId: String,
            @i_2("Content-Type") contentType: String,
            @i_2("auth") auth: String,
            @i_2("timestamp") timestamp: String
    ): ApiCommonResponse<List<SectionItem>>

    @o_2("v1/articles/language/{language}/sectionId/{sectionId}")
    suspend fun getArticles(
            @s_2("language") language: String,
            @s_2("sectionId") sectionId: String,
            @i_2("Content-Type") contentType: String,
            @i_2("auth") auth: String,
            @i_2("timestamp") timestamp: String
    ): ApiCommonResponse<List<ArticleItem>>

    /**
     * doArticleLick passes "up" or "down" as behavior. The vote is keyed by language and article
     * id in the path.
     */
    @o_2("v1/vote/language/{language}/article/{articleId}/behavior/{behavior}")
    suspend fun voteArticle(
            @s_2("language") language: String,
            @s_2("articleId") articleId: String,
            @s_2("behavior") behavior: String,
            @i_2("Content-Type") contentType: String,
            @i_2("auth") auth: String,
            @i_2("timestamp") timestamp: String
    ): ApiCommonResponse<String>

    /**
     * This endpoint takes no path values. The device type is sent in the JSON body instead.
     */
    @o_2("v1/getProducts")
    suspend fun getProducts(
            @i_2("Content-Type") contentType: String,
            @i_2("auth") auth: String,
            @i_2("timestamp") timestamp: String,
            @a_2 body: b0_2
    ): ApiCommonResponse<CMFProductData>
}
