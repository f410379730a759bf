/*
 * Exposes a processing parameter as a Collector by wrapping the caller's lambdas in a
 * ParamStateCallback and collecting the parameter's state with it.
 */
package app.processing3

import app.config.DispatcherProvider
import app.config.ParameterConfig
import app.processing2.Collector

open class ParamStateFlow<T : Any>(
    defaultValue: T,
    dispatcherProvider: DispatcherProvider,
    get: () -> T?,
    set: (T) -> Unit,
    tag: String,
) : ProcessingParameter<T>(
    defaultValue,
    get,
    set,
    ParameterConfig(dispatcherProvider),
    dispatcherProvider,
    tag
), Collector<T> {
    override suspend fun collect(
        tag: String,
        onUpdated: (T, T) -> Unit,
        onFailed: (T, T, Exception) -> Unit,
        onCleared: (T) -> Unit
    ) {
        // The tag only becomes the callback's label, which its toString returns; collection runs
        // in the caller's coroutine until the flow completes or the caller is cancelled.
        state.collect(
            ParamStateCallback(
                label = tag,
                onUpdated = onUpdated,
                onFailed = onFailed,
                onCleared = onCleared
            )
        )
    }
}
