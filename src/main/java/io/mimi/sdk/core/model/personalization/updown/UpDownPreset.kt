/*
 * Pairs required metadata with a Presets group whose entries may be null.
 */
package io.mimi.sdk.core.model.personalization.updown

data class UpDownPreset(
    val metadata: Metadata,
    val presets: Presets
)
