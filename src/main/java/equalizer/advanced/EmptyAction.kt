/*
 * A shared no-argument callback that does nothing when invoked.
 */
package equalizer.advanced

object EmptyAction : () -> Unit {
    override fun invoke() { }
}
