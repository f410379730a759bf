/*
 * Moshi maps the member type JSON strings to these enum values through their @Json names.
 */
package io.mimi.sdk.core.api.group

import com.squareup.moshi.Json

internal enum class MimiGroupMemberTypeDto(private val type: String) {
    @Json(name = "mimi_user")
    MIMI_USER("mimi_user"),

    @Json(name = "alias_user")
    ALIAS_USER("alias_user"),
}
