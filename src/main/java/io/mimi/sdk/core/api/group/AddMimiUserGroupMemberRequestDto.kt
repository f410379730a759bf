/*
 * Moshi request body for adding an existing user to a group by id; type defaults to MIMI_USER.
 */
package io.mimi.sdk.core.api.group

import io.mimi.sdk.core.model.group.MimiGroupMemberType
import com.squareup.moshi.Json

internal data class AddMimiUserGroupMemberRequestDto(
    @Json(name = "id")
    internal val id: String,
    @Json(name = "type")
    private val type: MimiGroupMemberType = MimiGroupMemberType.MIMI_USER
)
