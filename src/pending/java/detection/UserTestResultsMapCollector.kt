package detection

import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.FlowCollector

class UserTestResultsMapCollector(
    private val downstream: FlowCollector<UserTestResultsDetector.TestResultsState>,
    private val detector: UserTestResultsDetector
) : FlowCollector<MimiTestResults?> {
    override suspend fun emit(value: MimiTestResults?) {
        downstream.emit(
            when {
                value == null -> UserTestResultsDetector.TestResultsState.Absent
                // Present is keyed on both ids, e.g. mt id 5 with no ptt gives "5|null"; the
                // filter compares only this key.
                value.mt == null && value.ptt == null -> UserTestResultsDetector.TestResultsState.Empty
                else -> UserTestResultsDetector.TestResultsState.Present("${value.mt?.id}|${value.ptt?.id}")
            }
        )
    }
}
