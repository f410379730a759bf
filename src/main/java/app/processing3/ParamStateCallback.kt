/*
 * Collects parameter states and routes each one, by its update state, to one of three optional
 * callbacks; a null callback turns that state into a no-op.
 */
package app.processing3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Used to process any emitted [ProcessingParameterState].
 */
class ParamStateCallback<T>(
    val label: String? = null,
    val onCleared: ((T) -> Unit)? = null,
    val onUpdated: ((old: T, new: T) -> Unit)? = null,
    val onFailed: ((old: T, new: T, Exception) -> Unit)? = null,
) : FlowCollector<ProcessingParameterState<T>> {
    override suspend fun emit(value: ProcessingParameterState<T>) {
        // Completed passes the current value alone; Applying and Failed pass the current value,
        // then the pending one, and Failed adds the cause; any other state throws
        // IllegalStateException via error.
        when(val parameterUpdateState = value.updateState) {
            is ParameterUpdateState.Completed -> onCleared?.invoke(value.value)
            is ParameterUpdateState.Applying -> onUpdated?.invoke(value.value, parameterUpdateState.newValue)
            is ParameterUpdateState.Failed -> onFailed?.invoke(value.value, parameterUpdateState.newValue as T, parameterUpdateState.cause)
            else -> error("This parameter does not support the ${value.updateState} state. This is likely an MSDK bug.")
        }
    }

    override fun toString(): String {
        return label ?: super.toString()
    }
}
