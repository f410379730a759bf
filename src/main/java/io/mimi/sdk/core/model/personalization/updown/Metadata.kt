/*
 * Holds a name and two integers; no value is range-checked.
 */
package io.mimi.sdk.core.model.personalization.updown

data class Metadata(
    val name: String,
    val techLevel: Int,
    val version: Int
)
