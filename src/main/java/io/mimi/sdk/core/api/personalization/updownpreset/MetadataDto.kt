/*
 * Moshi maps a preset's metadata object into a name plus integer techLevel and version.
 */
package io.mimi.sdk.core.api.personalization.updownpreset

import com.squareup.moshi.Json

internal data class MetadataDto(
	@Json(name = "name") val name: String,
	@Json(name = "techLevel") val techLevel: Int,
	@Json(name = "version") val version: Int
)
