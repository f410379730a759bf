/*
 * Converts up/down presets between the domain model and the persistent DTOs in both directions.
 * Each public method splits the work in two: metadata is copied field by field, and the default,
 * down and up preset slots are each mapped on their own. A missing slot stays null on both sides
 * instead of becoming an empty preset, so a round trip keeps absent slots absent.
 */
package io.mimi.sdk.core.internal.personalization.updownpreset.persistence

import io.mimi.sdk.core.model.personalization.updown.Default
import io.mimi.sdk.core.model.personalization.updown.Down
import io.mimi.sdk.core.model.personalization.updown.Metadata
import io.mimi.sdk.core.model.personalization.updown.Presets
import io.mimi.sdk.core.model.personalization.updown.Up
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset

internal class UpDownPresetPersistentDtoMapper {
    fun fromPersistentDto(upDownPresetDto: UpDownPresetPersistentDto): UpDownPreset {
        return UpDownPreset(
            metadata = toMetadata(upDownPresetDto.metadata),
            presets = toPresets(upDownPresetDto.presets)
        )
    }

    fun toPersistentDto(upDownPreset: UpDownPreset): UpDownPresetPersistentDto {
        return UpDownPresetPersistentDto(
            metadata = toMetadataDto(upDownPreset.metadata),
            presets = toPresetsDto(upDownPreset.presets)
        )
    }

    private fun toMetadata(metadataPersistentDto: MetadataPersistentDto): Metadata {
        return Metadata(
            name = metadataPersistentDto.name,
            techLevel = metadataPersistentDto.techLevel,
            version = metadataPersistentDto.version
        )
    }

    private fun toMetadataDto(metadata: Metadata): MetadataPersistentDto {
        return MetadataPersistentDto(
            name = metadata.name,
            techLevel = metadata.techLevel,
            version = metadata.version
        )
    }

    /**
     * Example: a DTO with only down set maps to Presets(default = null, down = Down(payload), up =
     * null).
     */
    private fun toPresets(presets: PresetsPersistentDto): Presets {
        return Presets(
            default = presets.default?.payload?.let { Default(payload = it) },
            down = presets.down?.payload?.let { Down(payload = it) },
            `up` = presets.up?.payload?.let { Up(payload = it) }
        )
    }

    /**
     * A slot is written only when the domain preset and its payload are both present; otherwise
     * the DTO slot is left null.
     */
    private fun toPresetsDto(presets: Presets): PresetsPersistentDto {
        return PresetsPersistentDto(
            default = presets.default?.payload?.let {
                PresetPersistentDto(payload = it)
            },
            down = presets.down?.payload?.let {
                PresetPersistentDto(payload = it)
            },
            `up` = presets.up?.payload?.let {
                PresetPersistentDto(payload = it)
            }
        )
    }
}
