/*
 * A no-argument action, called through the invoke operator like a function.
 */
package app.auth

interface EventAction {
    operator fun invoke()
}
