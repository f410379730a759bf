/*
 * Pairs a parameter's current value with the status of its latest update.
 */
package app.processing3

data class ProcessingParameterState<T>(
    open val value: T,
    open val updateState: ParameterUpdateState<T>
) {
    fun withUpdateState(updateState: ParameterUpdateState<T>): ProcessingParameterState<T> = copy(updateState = updateState)
}
