/*
 * Function0 that runs the wrapped action if present and otherwise does nothing.
 */
package app.ui2

class OptionalActionRunner(val action: (() -> Unit)?) :
    Function0<Unit> {
    override fun invoke() {
        action?.invoke()
    }
}
