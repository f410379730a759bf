/*
 * Decides from three flags whether a login completion should be reported.
 */
package app.auth

interface CompletionPolicy {
    fun shouldComplete(closedFirst: Boolean, openedFromSignUp: Boolean, forgotPasswordAfterSignUp: Boolean): Boolean
}
