/*
 * No-argument hook that LoginStep calls on every attach of the step.
 */
package app.auth

interface ShownTracker {
    fun invoke()
}
