/*
 * Moshi body with required email and password, sent when merging users.
 */
package io.mimi.sdk.core.api.users

import com.squareup.moshi.Json

data class EmailPasswordRequestBody(
    @Json(name = "email")
    internal val email: String,
    @Json(name = "password")
    internal val password: String,
)
