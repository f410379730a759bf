/*
 * Wraps the preset object returned when fetching a group's personalization preset.
 */
package io.mimi.sdk.core.api.group

internal data class GroupPersonalizationResponseDto(
    val preset: GroupPersonalizationPresetResponseDto
)
