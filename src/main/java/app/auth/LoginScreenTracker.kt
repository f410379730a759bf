/*
 * No-argument hook LoginStep calls to report the login screen start.
 */
package app.auth

interface LoginScreenTracker {
    fun invoke()
}
