/*
 * One group member record, where name and yearOfBirth may be null.
 */
package io.mimi.sdk.core.api.group

internal data class MimiGroupMemberDto(
    val id: String,
    internal val type: MimiGroupMemberTypeDto,
    val name: String?,
    val yearOfBirth: Int?
)
