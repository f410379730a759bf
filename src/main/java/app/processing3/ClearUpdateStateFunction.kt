/*
 * Resets a parameter state's update status to a new Idle instance while keeping its current value
 * unchanged.
 */
package app.processing3

class ClearUpdateStateFunction<T> : (ProcessingParameterState<T>) -> ProcessingParameterState<T> {
    override operator fun invoke(parameterUpdateState: ProcessingParameterState<T>): ProcessingParameterState<T> {
        // Clears existing updateState of parameterUpdateState
        return parameterUpdateState.copy(updateState = ParameterUpdateState.Idle<T>())
    }
}
