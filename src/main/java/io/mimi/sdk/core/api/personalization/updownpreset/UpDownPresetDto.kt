/*
 * Top-level Moshi model pairing required metadata with the optional default, down and up presets.
 */
package io.mimi.sdk.core.api.personalization.updownpreset

import com.squareup.moshi.Json

internal data class UpDownPresetDto(
	@Json(name = "metadata") val metadata: MetadataDto,
	@Json(name = "presets") val presets: PresetsDto
)
