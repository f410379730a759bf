/*
 * A no-argument function object whose call does nothing.
 */
package login

object EmptyClickAction: () -> Unit{
    override fun invoke() = Unit
}
