/*
 * Holds one payload string; unlike PersonalizationPreset, it has no validity flag.
 */
package io.mimi.sdk.core.model.personalization.updown

data class Up(
    val payload: String
)
