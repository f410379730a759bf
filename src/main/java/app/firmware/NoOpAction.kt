/*
 * Another shared no-argument callback, and invoking it has no effect.
 */
package app.firmware

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
