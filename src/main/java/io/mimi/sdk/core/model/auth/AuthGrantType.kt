/*
 * Lists the OAuth grant types; each constant keeps its wire string in type, and @Json maps the
 * same string when parsing JSON.
 */
package io.mimi.sdk.core.model.auth

import com.squareup.moshi.Json

enum class AuthGrantType(val type: String) {
    @Json(name = "password") PASSWORD("password"),
    @Json(name = "refresh_token") REFRESH_TOKEN("refresh_token"),
    /**
     * The device grant uses the standard device-flow URN rather than a short name.
     */
    @Json(name = "urn:ietf:params:oauth:grant-type:device_code") DEVICE_GRANT("urn:ietf:params:oauth:grant-type:device_code"),
    @Json(name = "client_credentials") CLIENT_CREDENTIALS("client_credentials")
}
