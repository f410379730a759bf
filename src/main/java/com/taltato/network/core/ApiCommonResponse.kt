/*
 * Wraps a server reply with a string code, a message and generic nullable data.
 */
package com.taltato.network.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCommonResponse<T>(
    var code: String? = "200",
    var message: String? = "",
    @Json(name = "data") val data: T?
) {
    /**
     * A reply with no code key gets the default "200" and counts as success, while an explicit
     * JSON null code does not.
     */
    fun isSuccess(): Boolean {
        return code == "200"
    }
}
