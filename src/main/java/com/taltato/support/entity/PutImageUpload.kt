/*
 * Upload headers map, url and token, all required and non-null.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PutImageUpload(
    val headers: Map<String, String>,
    val url: String,
    val token: String,
)
