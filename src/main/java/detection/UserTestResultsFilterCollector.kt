/*
 * Drops repeated test-results states, forwarding a value only when it differs from the holder's
 * recorded state. Every value overwrites that shared field, so all filters built on one holder
 * share a single baseline.
 */
package detection

import kotlinx.coroutines.flow.FlowCollector

class UserTestResultsFilterCollector(
    private val downstream: FlowCollector<TestResultsHolder.TestResultsState>,
    private val detector: TestResultsHolder
) : FlowCollector<TestResultsHolder.TestResultsState> {
    override suspend fun emit(value: TestResultsHolder.TestResultsState) {
        val isChanged = when (value) {
            // InitialState passes only after some other state; as the first value, when state is
            // still null, it is swallowed.
            TestResultsHolder.TestResultsState.InitialState -> detector.state != null &&
                detector.state != TestResultsHolder.TestResultsState.InitialState
            TestResultsHolder.TestResultsState.EmptyState -> when (detector.state) {
                null,
                TestResultsHolder.TestResultsState.InitialState -> true
                TestResultsHolder.TestResultsState.EmptyState -> false
                is TestResultsHolder.TestResultsState.HasTestResults -> true
            }
            is TestResultsHolder.TestResultsState.HasTestResults -> when (val last = detector.state) {
                null,
                TestResultsHolder.TestResultsState.InitialState,
                TestResultsHolder.TestResultsState.EmptyState -> true
                is TestResultsHolder.TestResultsState.HasTestResults -> last.idKey != value.idKey
            }
        }
        // Recorded before emitting, so the baseline advances even for suppressed values.
        detector.state = value
        if (isChanged) downstream.emit(value)
    }
}
