/*
 * Marks a parameter state as Failed with the stored data-source exception and no new value,
 * leaving the state's current value untouched.
 */
package app.processing3

import io.mimi.sdk.core.controller.processing.ProcessingParameterDataSourceException

class FailUpdateStateFunction<T>(val cause: ProcessingParameterDataSourceException) :
    (ProcessingParameterState<T>) -> ProcessingParameterState<T> {
    override operator fun invoke(parameterUpdateState: ProcessingParameterState<T>): ProcessingParameterState<T> {
        return parameterUpdateState.copy(
            updateState = ParameterUpdateState.Failed(
                newValue = null,
                cause = cause
            )
        )
    }
}
