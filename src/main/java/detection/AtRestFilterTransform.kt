/*
 * Unwraps AsyncState values from upstream, emitting only the value of states that
 * AsyncStateChecks.isAtRest accepts.
 */
package detection

import asyncstate.AsyncStateChecks
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.observable.AsyncState

class AtRestFilterTransform<T>(private val upstream: Flow<AsyncState<T>>): Flow<T> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<T>) {
        // Rejected states produce no emission at all.
        upstream.collect { state ->
            if (AsyncStateChecks.isAtRest(state)) collector.emit(state.value)
        }
    }
}
