/*
 * Converts each test-results state into a UserTestResultsChanged trigger carrying a coarse status,
 * emitting exactly one trigger per incoming value with no filtering of its own, so the idKey of
 * HasTestResults is dropped at this step.
 */
package detection

import kotlinx.coroutines.flow.FlowCollector
import app.personalization2.ProcessingTrigger

class TestResultsStatusMapCollector(
    private val downstream: FlowCollector<ProcessingTrigger.UserTestResultsChanged>,
    private val detector: TestResultsHolder
) : FlowCollector<TestResultsHolder.TestResultsState> {
    override suspend fun emit(value: TestResultsHolder.TestResultsState) {
        downstream.emit(
            ProcessingTrigger.UserTestResultsChanged(
                status = when (value) {
                    // InitialState, the state for a null results object, maps to Absent, which is
                    // distinct from Empty.
                    TestResultsHolder.TestResultsState.InitialState -> TestResultsStatus.Absent
                    TestResultsHolder.TestResultsState.EmptyState -> TestResultsStatus.Empty
                    is TestResultsHolder.TestResultsState.HasTestResults -> TestResultsStatus.Present
                }
            )
        )
    }
}
