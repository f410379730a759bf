package io.mimi.sdk.core.model.group

import com.squareup.moshi.Json

/**
 * type repeats each Json name; keep the two in step when adding constants.
 */
enum class MimiGroupMemberType(private val type: String) {
    @Json(name = "mimi_user")
    MIMI_USER("mimi_user"),

    @Json(name = "alias_user")
    ALIAS_USER("alias_user")
}
