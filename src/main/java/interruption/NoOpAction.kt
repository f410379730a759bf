/*
 * A shared callback that does nothing, for places that need an action.
 */
package interruption

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
