/*
 * Groups three optional payload holders; any absent one defaults to null.
 */
package io.mimi.sdk.core.model.personalization.updown

data class Presets(
    val default: Default? = null,
    val down: Down? = null,
    val up: Up? = null
)
