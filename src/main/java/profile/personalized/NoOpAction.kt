/*
 * A parameterless action whose invocation has no effect at all.
 */
package profile.personalized

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
