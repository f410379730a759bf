package app.session

import io.mimi.sdk.core.api.personalization.PersonalizationVisualizationDto
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization

/**
 * Maps the visualization DTO to its model; each level's three values are copied unchanged.
 */
class PersonalizationVisualizationMapper {
    fun toVisualization(input: PersonalizationVisualizationDto): PersonalizationVisualization {
        val list = input.levels.map { PersonalizationLevelsItem(it.nonPersonalized, it.personalized, it.optimal) }
        return PersonalizationVisualization(list)
    }
}
