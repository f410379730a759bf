/*
 * Holds three float levels; nothing checks their range or relative order.
 */
package io.mimi.sdk.core.model.personalization

data class PersonalizationLevelsItem(
    val nonPersonalized: Float,
    val personalized: Float,
    val optimal: Float
)
