/*
 * A single shared no-argument callback whose invocation has no effect.
 */
package user.profile

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
