/*
 * Carries one string read by Moshi from the JSON "payload" key.
 */
package io.mimi.sdk.core.api.personalization.updownpreset

import com.squareup.moshi.Json

internal data class DefaultDto(
	@Json(name = "payload") val payload: String
)
