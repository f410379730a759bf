/*
 * A cold flow: each collect call runs the upstream results through a new
 * UserTestResultsMapCollector to the collector.
 */
package detection

import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserTestResultsMapFlow(
    private val upstream: Flow<MimiTestResults?>,
    private val detector: TestResultsHolder
) : Flow<TestResultsHolder.TestResultsState> {
    override suspend fun collect(collector: FlowCollector<TestResultsHolder.TestResultsState>) {
        upstream.collect(UserTestResultsMapCollector(collector, detector))
    }
}
