/*
 * Wraps one payload string; unlike PersonalizationPreset, no checksum is verified.
 */
package io.mimi.sdk.core.model.personalization.updown

data class Default(
    val payload: String
)
