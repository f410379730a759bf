/*
 * Moshi request body for adding an alias user, identified by name and birth year, to a group; type
 * defaults to ALIAS_USER.
 */
package io.mimi.sdk.core.api.group

import io.mimi.sdk.core.model.group.MimiGroupMemberType
import com.squareup.moshi.Json

internal data class AddAliasUserGroupMemberRequestDto(
    @Json(name = "name")
    internal val name: String,
    @Json(name = "yearOfBirth")
    internal val yearOfBirth: Int,
    @Json(name = "type")
    private val type: MimiGroupMemberType = MimiGroupMemberType.ALIAS_USER,
)
