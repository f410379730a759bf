/*
 * Wraps a list of level items; an empty list is accepted.
 */
package io.mimi.sdk.core.model.personalization

data class PersonalizationVisualization(
    val levels: List<PersonalizationLevelsItem>
)
