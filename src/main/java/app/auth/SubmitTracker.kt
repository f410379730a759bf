/*
 * No-argument hook that LoginStep calls on each login button press.
 */
package app.auth

interface SubmitTracker {
    fun invoke()
}
