/*
 * A cold flow: each collect call subscribes to upstream and passes every state through a new
 * TestResultsStatusMapCollector to the given collector.
 */
package detection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.personalization2.ProcessingTrigger

class TestResultsStatusMapFlow(
    private val upstream: Flow<TestResultsHolder.TestResultsState>,
    private val detector: TestResultsHolder
) : Flow<ProcessingTrigger.UserTestResultsChanged> {
    override suspend fun collect(collector: FlowCollector<ProcessingTrigger.UserTestResultsChanged>) {
        upstream.collect(TestResultsStatusMapCollector(collector, detector))
    }
}
