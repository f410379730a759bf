/*
 * A no-argument sign-up step action that callers run with function-call syntax through invoke.
 */
package app.analytics2

interface SignUpStepAction {
    operator fun invoke()
}
