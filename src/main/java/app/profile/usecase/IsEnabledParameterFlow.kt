/*
 * Relays enabled-flag parameter states from upstream in order, filtering by state type only;
 * values are neither buffered nor changed.
 */
package app.profile.usecase

import app.processing.ParameterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsEnabledParameterFlow(
    private val upstream: Flow<ParameterState<Boolean>>
) : Flow<ParameterState<Boolean>> {
    /**
     * If upstream emits only Applying states, the collector receives nothing, yet collection lasts
     * as long as upstream does.
     */
    override suspend fun collect(collector: FlowCollector<ParameterState<Boolean>>) {
        upstream.collect(object : FlowCollector<ParameterState<Boolean>> {
            override suspend fun emit(value: ParameterState<Boolean>) {
                // Skips states that are still being applied
                if (value !is ParameterState.Applying) {
                    collector.emit(value)
                }
            }
        })
    }
}
