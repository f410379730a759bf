/*
 * Moshi body for creating a user; email and password default to null, anonymous must be given.
 */
package io.mimi.sdk.core.api.users

import com.squareup.moshi.Json

data class CreateUserRequestBody(
    @Json(name = "email")
    internal val email: String? = null,
    @Json(name = "password")
    internal val password: String? = null,
    @Json(name = "anonymous")
    internal val anonymous: Boolean,
)
