package detection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the collector anew, but every collection shares the detector's state.
 */
class UserTestResultsFilterFlow(
    private val upstream: Flow<UserTestResultsDetector.TestResultsState>,
    private val detector: UserTestResultsDetector
) : Flow<UserTestResultsDetector.TestResultsState> {
    override suspend fun collect(collector: FlowCollector<UserTestResultsDetector.TestResultsState>) {
        upstream.collect(UserTestResultsFilterCollector(collector, detector))
    }
}
