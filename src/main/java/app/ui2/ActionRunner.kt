/*
 * Wraps a non-null lambda as a named Function0; invoke simply delegates to it.
 */
package app.ui2

class ActionRunner(val action: () -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
