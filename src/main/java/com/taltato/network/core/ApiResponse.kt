/*
 * Wraps a server reply with an int status_code defaulting to -1, a message and non-null data.
 */
package com.taltato.network.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
        var status_code: Int = -1,
        var message: String? = "",
        val data: T
)
