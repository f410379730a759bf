/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package app.firmware

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
