/*
 * Holds a group personalization preset as a single payload string.
 */
package io.mimi.sdk.core.api.group

internal data class GroupPersonalizationPresetResponseDto(
    val payload: String
)
