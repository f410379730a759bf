/*
 * A singleton zero-argument function whose invocation does nothing.
 */
package app.signup2

object NoOpAction : () -> Unit {

    override fun invoke() {
        // No-op.
    }
}
