/*
 * Article list response, whose inherited paging fields ApiArticleItemJsonAdapter also reads and
 * writes.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiArticleItem(
    var articles: List<ArticleItem>?
): SupportResponseApi()
