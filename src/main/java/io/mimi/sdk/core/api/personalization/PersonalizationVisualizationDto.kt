/*
 * JSON wrapper for the personalization visualization, which is a list of level entries.
 */
package io.mimi.sdk.core.api.personalization

import com.squareup.moshi.Json

data class PersonalizationVisualizationDto(
    @Json(name = "levels") val levels: List<PersonalizationLevelsItemDto>,
)
