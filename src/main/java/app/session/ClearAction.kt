/*
 * Contract for a parameterless action that is run through invoke().
 */
package app.session

interface ClearAction {
    operator fun invoke()
}
