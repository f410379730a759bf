/*
 * A no-argument function object that returns Unit and does nothing.
 */
package login

object EmptyFocusAction : () -> Unit {
    override fun invoke() = Unit
}
