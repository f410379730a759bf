/*
 * Serves PersonalizationVisualizationAdapter only when the requested type is exactly that class,
 * wrapping Moshi's own adapter for the Dto; any other type, including generic forms, returns null.
 */
package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.mimi.sdk.core.api.personalization.PersonalizationVisualizationDto
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import java.lang.reflect.Type

internal class PersonalizationVisualizationAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type != PersonalizationVisualization::class.java) return null

        val delegate = moshi.adapter(PersonalizationVisualizationDto::class.java)
        return PersonalizationVisualizationAdapter(delegate)
    }
}
