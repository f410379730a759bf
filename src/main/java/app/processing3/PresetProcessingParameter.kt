/*
 * A nullable processing parameter whose new values come from a ValueSource and are passed to
 * performApply. execute collects the state flow and routes each update status, with the current
 * value and any new value or cause, to the matching optional callback. fetch runs a delivered
 * update named "fetch" that clears the previous status, asks the updater for a value derived from
 * the current one, and applies it. Any failure other than cancellation is wrapped in a
 * ProcessingParameterDataSourceException, recorded as a Failed status and returned as a
 * ResolveFailure.
 */
package app.processing3

import app.config.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.processing2.Operation
import app.processing2.ResolveState
import app.processing2.ResolveState.ResolveFailure
import app.processing2.ValueSource
import app.config.ParameterConfig
import io.mimi.sdk.core.controller.processing.ProcessingParameterDataSourceException

class PresetProcessingParameter<T : Any>(
    dispatcherProvider: DispatcherProvider,
    updater: ValueSource<T>,
    get: () -> T?,
    set: (T?) -> Unit,
) : ProcessingParameter<T?>(
    null,
    get,
    set,
    ParameterConfig(dispatcherProvider),
    dispatcherProvider,
    "presetProcessingParameter"
), Operation<T?> {
    val updater: ValueSource<T>

    init {
        this.updater = updater
    }

    override suspend fun execute(
        name: String?,
        onIdle: ((T?) -> Unit)?,
        onApplying: ((T?, T?) -> Unit)?,
        onFailed: ((T?, T?, Exception) -> Unit)?,
        onCompleted: ((T?) -> Unit)?,
    ) {
        state.collect(object : FlowCollector<ProcessingParameterState<T?>> {
            override suspend fun emit(value: ProcessingParameterState<T?>) {
                // Dispatches each state change to the matching callback
                when (val updateState = value.updateState) {
                    is ParameterUpdateState.Completed -> onCompleted?.invoke(value.value)
                    is ParameterUpdateState.Idle -> onIdle?.invoke(value.value)
                    is ParameterUpdateState.Applying -> onApplying?.invoke(value.value, updateState.newValue)
                    is ParameterUpdateState.Failed -> onFailed?.invoke(value.value, updateState.newValue, updateState.cause)
                }
            }

            // The collector's string form is the caller-supplied name, falling back to the default
            // object string when name is null.
            override fun toString(): String {
                return name ?: super.toString()
            }
        })
    }

    private suspend fun fetchAndApply(
        update: ((ProcessingParameterState<T?>) -> ProcessingParameterState<T?>) -> Unit
    ): ResolveState {
        try {
            // Clearing first means a Failed or Completed status from an earlier run does not
            // remain while the new value is fetched and applied.
            update(ClearUpdateStateFunction())
            val newValue: T = updater.process(currentValue())
            return performApply(newValue, update)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            val cause: ProcessingParameterDataSourceException = ProcessingParameterDataSourceException(ex)
            update(FailUpdateStateFunction<T?>(cause))
            return ResolveFailure(cause)
        }
    }

    suspend fun fetch(): ResolveState {
        return runDeliveredParameterUpdate("fetch") { update ->
            fetchAndApply(update)
        }
    }
}
