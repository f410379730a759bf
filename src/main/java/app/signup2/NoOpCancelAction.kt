/*
 * Cancel callback that does nothing, for dialogs that require one.
 */
package app.signup2

object NoOpCancelAction : Function0<Unit> {
    override fun invoke() {

    }
}
