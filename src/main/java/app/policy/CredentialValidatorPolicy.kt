package app.policy

import app.auth.CompletionPolicy

/**
 * The login flow counts as finished only when the login succeeded in a flow that login itself
 * started: not opened from sign-up, and not left for the forgot-password step.
 */
class CredentialValidatorPolicy : CompletionPolicy {
    override fun shouldComplete(closedFirst: Boolean, openedFromSignUp: Boolean, forgotPasswordAfterSignUp: Boolean): Boolean =
        closedFirst && !openedFromSignUp && !forgotPasswordAfterSignUp
}
