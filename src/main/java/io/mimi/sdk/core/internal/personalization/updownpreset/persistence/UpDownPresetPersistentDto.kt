/*
 * Top-level stored record pairing metadata with presets; @Keep stops shrinking from removing or
 * renaming it.
 */
package io.mimi.sdk.core.internal.personalization.updownpreset.persistence

import androidx.annotation.Keep

@Keep
internal data class UpDownPresetPersistentDto(
    val metadata: MetadataPersistentDto,
    val presets: PresetsPersistentDto,
)
