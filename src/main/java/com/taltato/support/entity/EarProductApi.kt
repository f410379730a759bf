/*
 * Holds an optional version descriptor and earphone list, each of which may be null.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarProductApi(
    val str: String?,
    val versionMatch: String?,
    val version: String?,
    val earphones: List<EarProductItem>?
)
