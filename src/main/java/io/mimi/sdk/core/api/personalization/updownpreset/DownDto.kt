/*
 * Carries the string from the "payload" key of the "down" preset entry.
 */
package io.mimi.sdk.core.api.personalization.updownpreset

import com.squareup.moshi.Json

internal data class DownDto(
	@Json(name = "payload") val payload: String
)
