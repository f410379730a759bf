package io.mimi.sdk.core.api.group

import io.mimi.sdk.core.model.group.MimiGroupMemberType
import json.peek.k_2

/**
 * Callers that leave out type get MIMI_USER, unlike the alias request's ALIAS_USER.
 */
internal data class AddMimiUserGroupMemberRequestDto(
    @k_2(name = "id")
    internal val id: String,
    @k_2(name = "type")
    private val type: MimiGroupMemberType = MimiGroupMemberType.MIMI_USER
)
