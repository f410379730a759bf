/*
 * Typed error body that MimiErrorResponse parses from server errors.
 */
package io.mimi.sdk.core

import androidx.annotation.Keep

@Keep
data class ServerError(
        val statusCode: Int,
        val error: String?, // can be null
        val message: String
)
