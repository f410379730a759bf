/*
 * Moshi-mapped OAuth client record, used as an AuthToken's client, holding its id plus grant,
 * scope and redirect URI lists.
 */
package io.mimi.sdk.core.model.auth

import com.squareup.moshi.Json

/**
 * Each list defaults to empty, so a record needs only an id.
 */
data class AuthData(@Json(name = "id") val id: String,
                    @Json(name = "grants") val grants: List<String> = emptyList(),
                    @Json(name = "scopes") val scopes: List<AuthScope> = emptyList(),
                    @Json(name = "redirect_uris") internal val redirectUris: List<String> = emptyList())
