package detection

import kotlinx.coroutines.flow.FlowCollector

class UserTestResultsFilterCollector(
    private val downstream: FlowCollector<UserTestResultsDetector.TestResultsState>,
    private val detector: UserTestResultsDetector
) : FlowCollector<UserTestResultsDetector.TestResultsState> {
    override suspend fun emit(value: UserTestResultsDetector.TestResultsState) {
        val isChanged = when (value) {
            // A first Absent, while state is still null, is swallowed; Absent only passes after
            // Empty or Present.
            UserTestResultsDetector.TestResultsState.Absent -> detector.state != null
            UserTestResultsDetector.TestResultsState.Empty -> when (detector.state) {
                null,
                UserTestResultsDetector.TestResultsState.Absent -> true
                UserTestResultsDetector.TestResultsState.Empty -> false
                is UserTestResultsDetector.TestResultsState.Present -> true
            }
            is UserTestResultsDetector.TestResultsState.Present -> when (val last = detector.state) {
                null,
                UserTestResultsDetector.TestResultsState.Absent,
                UserTestResultsDetector.TestResultsState.Empty -> true
                is UserTestResultsDetector.TestResultsState.Present -> last.idKey != value.idKey
            }
        }
        // Stored before the emit and even when unchanged, so a failing downstream still leaves
        // this value recorded.
        detector.state = value
        if (isChanged) downstream.emit(value)
    }
}
