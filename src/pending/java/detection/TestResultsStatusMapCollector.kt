package detection

import kotlinx.coroutines.flow.FlowCollector
import app.personalization2.ProcessingTrigger

class TestResultsStatusMapCollector(
    private val downstream: FlowCollector<ProcessingTrigger.UserTestResultsChanged>,
    private val detector: UserTestResultsDetector
) : FlowCollector<UserTestResultsDetector.TestResultsState> {
    override suspend fun emit(value: UserTestResultsDetector.TestResultsState) {
        // Every state yields a trigger; Present loses its idKey, so two distinct Present values
        // produce equal statuses here.
        downstream.emit(
            ProcessingTrigger.UserTestResultsChanged(
                testResultsStatus = when (value) {
                    UserTestResultsDetector.TestResultsState.Absent -> TestResultsStatus.Absent
                    UserTestResultsDetector.TestResultsState.Empty -> TestResultsStatus.Empty
                    is UserTestResultsDetector.TestResultsState.Present -> TestResultsStatus.Present
                }
            )
        )
    }
}
