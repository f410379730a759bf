/*
 * No-argument hook that LoginStep calls to report a completed login.
 */
package app.auth

interface CompletionTracker {
    fun invoke()
}
