/*
 * Enumerates the OAuth scopes AuthData may list; email is the only one.
 */
package io.mimi.sdk.core.model.auth

import com.squareup.moshi.Json

enum class AuthScope(val scope: String) {
    @Json(name = "email") EMAIL("email")
}
