package com.taltato.support.entity

import com.squareup.moshi.JsonClass

/**
 * Support for zendesk
 * */
@JsonClass(generateAdapter = true)
data class UploadZendesk (
    val upload: UploadItem?,
): SupportResponseApi(){
    // Only an empty token counts as a failure.
    override fun isSuccess(): Boolean {
        // A missing upload or a null token still returns true.
        return upload?.token?.isEmpty() != true
    }
}
