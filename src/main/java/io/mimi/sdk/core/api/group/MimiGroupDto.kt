/*
 * Group as decoded by Moshi: its id and full member list.
 */
package io.mimi.sdk.core.api.group

import com.squareup.moshi.Json

internal data class MimiGroupDto(
    @Json(name = "id") val id: String,
    @Json(name = "members") val members: List<MimiGroupMemberDto>,
)
