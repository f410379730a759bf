/*
 * Wraps the list of groups returned by the list-groups endpoint.
 */
package io.mimi.sdk.core.api.group

internal data class MimiGroupsResponseDto(
    val groups: List<MimiGroupDto>
)
