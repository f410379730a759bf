/*
 * Confirm callback that does nothing, for dialogs needing no follow-up.
 */
package app.signup2

object NoOpConfirmAction : Function0<Unit> {
    override fun invoke() {

    }
}
