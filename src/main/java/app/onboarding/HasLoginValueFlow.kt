/*
 * Turns a stream of AsyncState values into booleans that are true whenever a state carries a
 * non-null value.
 */
package app.onboarding

import app.observable.AsyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HasLoginValueFlow(
        private val source: Flow<AsyncState<*>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect wraps its collector and collects source again, so every subscriber runs its
        // own upstream collection.
        source.collect(HasLoginValueCollector(collector))
    }

    private class HasLoginValueCollector(
            private val collector: FlowCollector<Boolean>
    ) : FlowCollector<AsyncState<*>> {

        override suspend fun emit(value: AsyncState<*>) {
            collector.emit(value.value != null)
        }
    }
}
