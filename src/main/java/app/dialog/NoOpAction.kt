/*
 * Action that does nothing; PRACTICE_AGAIN passes it so no stored result is discarded.
 */
package app.dialog

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
