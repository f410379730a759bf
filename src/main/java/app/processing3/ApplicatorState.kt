/*
 * Tells whether an applicator has applied a value yet, and which value.
 */
package app.processing3

sealed class ApplicatorState<out T> {
    internal object Unset : ApplicatorState<Nothing>()
    internal data class Applied<T>(val value: T) : ApplicatorState<T>()
}
