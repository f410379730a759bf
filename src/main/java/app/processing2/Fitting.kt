/*
 * A tech level with optional info text, compared by value.
 */
package app.processing2

data class Fitting(
    val techLevel: Int,
    val info: String? = null
)
