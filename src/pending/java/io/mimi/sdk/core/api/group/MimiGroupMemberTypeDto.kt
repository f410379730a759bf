package io.mimi.sdk.core.api.group

import json.peek.k_2

/**
 * Each constant gives the same string twice, in its annotation and its constructor. Change both
 * together.
 */
internal enum class MimiGroupMemberTypeDto(private val type: String) {
    @k_2(name = "mimi_user")
    MIMI_USER("mimi_user"),

    @k_2(name = "alias_user")
    ALIAS_USER("alias_user"),
}
