/*
 * Body for the elevate call: email and password are required, nickname and consent flags optional.
 */
package io.mimi.sdk.core.api.users

import com.squareup.moshi.Json

/**
 * Properties name and acceptedTOS differ from their JSON keys, nickname and
 * acceptedTermsOfService.
 */
data class SignUpRequestBody(
    @Json(name = "nickname")
    internal val name: String? = null,
    @Json(name = "email")
    internal val email: String,
    @Json(name = "password")
    internal val password: String,
    @Json(name = "acceptedPrivacyPolicy")
    internal val acceptedPrivacyPolicy: Boolean? = null,
    @Json(name = "acceptedTermsOfService")
    internal val acceptedTOS: Boolean? = null,
    @Json(name = "acceptedContactUsage")
    internal val acceptedContactUsage: Boolean? = null,
)
