/*
 * One availability flag for each preset choice: softer, recommended, richer.
 */
package app.processing

data class PresetAvailability(
    val softer: Boolean,
    val recommended: Boolean,
    val richer: Boolean,
)
