/*
 * Two button appearance choices, SOFT and HARD, with no data.
 */
package app.dialog

enum class ButtonStyle {
    SOFT,
    HARD
}
