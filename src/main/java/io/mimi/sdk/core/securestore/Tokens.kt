/*
 * Holds the access and refresh tokens with their expiry times, as AuthStore keeps them; the
 * refresh token and its expiry may be null.
 */
package io.mimi.sdk.core.securestore

import androidx.annotation.Keep
import io.mimi.sdk.core.model.auth.AuthToken
import java.util.Date

@Keep
internal data class Tokens(
    internal val accessToken: String,
    internal val accessTokenExpiresAt: Date,
    internal val refreshToken: String?,
    internal val refreshTokenExpiresAt: Date?
) {

    companion object {

        /**
         * Copies the four AuthToken fields one to one, so a null refresh token or a null refresh
         * expiry passes through unchanged.
         */
        fun fromAuthToken(authToken: AuthToken): Tokens {
            return Tokens(
                accessToken = authToken.accessToken,
                accessTokenExpiresAt = authToken.accessTokenExpiresAt,
                refreshToken = authToken.refreshToken,
                refreshTokenExpiresAt = authToken.refreshTokenExpiresAt
            )
        }
    }
}
