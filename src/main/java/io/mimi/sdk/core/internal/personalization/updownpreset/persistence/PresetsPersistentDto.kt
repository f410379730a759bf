/*
 * Stored set of default, down and up presets, where each slot is optional and null by default.
 */
package io.mimi.sdk.core.internal.personalization.updownpreset.persistence

internal data class PresetsPersistentDto(
    val default: PresetPersistentDto? = null,
    val down: PresetPersistentDto? = null,
    val `up`: PresetPersistentDto? = null
)
