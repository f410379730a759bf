package io.mimi.sdk.core.api.group

import json.peek.k_2

/**
 * members is not nullable, so a group without members holds an empty list.
 */
internal data class MimiGroupDto(
    @k_2(name = "id") val id: String,
    @k_2(name = "members") val members: List<MimiGroupMemberDto>,
)
