/*
 * Runs an UpdateSpec against an observable async state: it marks the state Loading, runs the
 * block, then stores the merged value with Idle and returns the result. On an exception it records
 * a mapped Failure and rethrows it; the second function discards that exception.
 */
package update

import app.observable.AsyncState
import app.observable.LoadingState
import app.observable.MimiObservable

/** Applies the update within an [UpdateSpec]. */
suspend fun <T, R : T> MimiObservable<AsyncState<T>>.applyTo(specProvider: () -> UpdateSpec<T, R>): R {
    val spec = specProvider()

    return update(spec.name) { updateState ->
        try {
            updateState { this.copy(loadingState = LoadingState.Loading) }

            val result = spec.block()
            updateState { AsyncState(spec.update(this.value, result), LoadingState.Idle) }
            result
        } catch (e: Exception) {
            // The mapped exception, not the original, is both stored in Failure and thrown to the
            // caller.
            val exception = spec.error(e)
            updateState { this.copy(loadingState = LoadingState.Failure(exception)) }
            throw exception
        }
    }
}

/** Same as [applyTo], but any exception it throws is swallowed. */
suspend fun <T, R : T> MimiObservable<AsyncState<T>>.applyToAndIgnoreException(specProvider: () -> UpdateSpec<T, R>) {
    try {
        applyTo(specProvider)
    } catch (e: Exception) {
        // deliberately ignored
    }
}
