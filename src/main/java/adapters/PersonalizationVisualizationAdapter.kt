/*
 * Converts between the model PersonalizationVisualization and its Dto by copying each level item
 * field by field, leaving the actual JSON reading and writing to the delegate Dto adapter.
 */
package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import io.mimi.sdk.core.api.personalization.PersonalizationLevelsItemDto
import io.mimi.sdk.core.api.personalization.PersonalizationVisualizationDto
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization

internal class PersonalizationVisualizationAdapter(val delegate: JsonAdapter<PersonalizationVisualizationDto>) : JsonAdapter<PersonalizationVisualization>() {

    override fun fromJson(reader: JsonReader): PersonalizationVisualization? {
        // A JSON null read by the delegate yields null without any mapping.
        val dto = delegate.fromJson(reader) ?: return null
        val levels = dto.levels.map { n -> PersonalizationLevelsItem(n.nonPersonalized, n.personalized, n.optimal) }

        return PersonalizationVisualization(levels)
    }

    override fun toJson(writer: JsonWriter, value: PersonalizationVisualization?) {
        // A null value becomes a null Dto, so the delegate decides how null is written.
        val dto = value?.let {
            val levels = it.levels.map { n -> PersonalizationLevelsItemDto(n.nonPersonalized, n.personalized, n.optimal) }

            PersonalizationVisualizationDto(levels)
        }

        delegate.toJson(writer, dto)
    }
}
