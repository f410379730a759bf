/*
 * Response holding a mutable sections list; extends SupportResponseApi.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionApiItem(
    var sections:List<SectionItem>,
) : SupportResponseApi()
