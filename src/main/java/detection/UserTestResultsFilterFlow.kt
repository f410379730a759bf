/*
 * A cold flow: each collect call runs upstream through a new UserTestResultsFilterCollector that
 * shares the given holder.
 */
package detection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserTestResultsFilterFlow(
    private val upstream: Flow<TestResultsHolder.TestResultsState>,
    private val detector: TestResultsHolder
) : Flow<TestResultsHolder.TestResultsState> {
    override suspend fun collect(collector: FlowCollector<TestResultsHolder.TestResultsState>) {
        upstream.collect(UserTestResultsFilterCollector(collector, detector))
    }
}
