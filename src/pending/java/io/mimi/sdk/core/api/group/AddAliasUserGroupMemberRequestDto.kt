package io.mimi.sdk.core.api.group

import io.mimi.sdk.core.model.group.MimiGroupMemberType
import json.peek.k_2

/**
 * type is private and defaults to ALIAS_USER when callers leave it out.
 */
internal data class AddAliasUserGroupMemberRequestDto(
    @k_2(name = "name")
    internal val name: String,
    @k_2(name = "yearOfBirth")
    internal val yearOfBirth: Int,
    @k_2(name = "type")
    private val type: MimiGroupMemberType = MimiGroupMemberType.ALIAS_USER,
)
