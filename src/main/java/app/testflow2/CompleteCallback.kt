/*
 * When invoked, resumes the given flow from pause, and does nothing if no flow was given.
 */
package app.testflow2

import app.testflow.interruption.AbstractTestFlow

internal class CompleteCallback(
    val listener: AbstractTestFlow?
) : () -> Unit {
    override fun invoke() {
        listener?.resumeFromPause()
    }
}
