package com.taltato.support.entity

import com.squareup.moshi.JsonClass

/**
 * Support for zendesk
 * */
@JsonClass(generateAdapter = true)
data class UploadItem(
    val token: String?,
    val expires_at: String?
)
