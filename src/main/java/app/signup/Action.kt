/*
 * A single no-argument operation that callers run with call syntax through operator invoke.
 */
package app.signup

internal interface Action {
    operator fun invoke()
}
