/*
 * Holds the default, down and up presets; each defaults to null, so any may be missing.
 */
package io.mimi.sdk.core.api.personalization.updownpreset

import com.squareup.moshi.Json

internal data class PresetsDto(
	@Json(name = "default") val default: DefaultDto? = null,
	@Json(name = "down") val down: DownDto? = null,
	@Json(name = "up") val up: UpDto? = null
)
