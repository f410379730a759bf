package io.mimi.sdk.core.model.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.util.Date

/**
 * The model object for an OAuth token's authorization response
 */
@Keep
data class AuthToken(
    @Json(name = "access_token") internal val accessToken: String,
    @Json(name = "refresh_token") internal val refreshToken: String?,
    @Json(name = "access_token_expires_at") internal val accessTokenExpiresAt: Date,
    @Json(name = "refresh_token_expires_at") internal val refreshTokenExpiresAt: Date?,
    internal val scope: String,
    internal val client: AuthData,
    internal val user: UserPart)
