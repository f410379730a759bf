/*
 * A parameterless action whose invoke does nothing, fit for an unused callback.
 */
package testflow.results.ui

internal class NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
