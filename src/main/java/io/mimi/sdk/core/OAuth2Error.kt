/*
 * Typed OAuth2 error body, parsed from OAuth2Response messages.
 */
package io.mimi.sdk.core

import androidx.annotation.Keep

@Keep
data class OAuth2Error(
        val error: String,
        val error_description: String
)
