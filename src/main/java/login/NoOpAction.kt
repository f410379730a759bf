/*
 * A no-argument function object whose invocation does nothing.
 */
package login

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
