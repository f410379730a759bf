/*
 * Receives the exception from each failed sign-in attempt in LoginStep.
 */
package app.auth

interface LoginErrorHandler {
    fun onError(e: Exception)
}
