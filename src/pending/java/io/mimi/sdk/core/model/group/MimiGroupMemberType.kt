package io.mimi.sdk.core.model.group

import json.peek.k_2

/**
 * type repeats each k_2 name; keep the two in step when adding constants.
 */
enum class MimiGroupMemberType(private val type: String) {
    @k_2(name = "mimi_user")
    MIMI_USER("mimi_user"),

    @k_2(name = "alias_user")
    ALIAS_USER("alias_user")
}
