/*
 * Maps each nullable MimiTestResults to a holder state: null becomes InitialState, and an object
 * with neither mt nor ptt becomes EmptyState.
 */
package detection

import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.FlowCollector

class UserTestResultsMapCollector(
    private val downstream: FlowCollector<TestResultsHolder.TestResultsState>,
    private val detector: TestResultsHolder
) : FlowCollector<MimiTestResults?> {
    override suspend fun emit(value: MimiTestResults?) {
        downstream.emit(
            when {
                value == null -> TestResultsHolder.TestResultsState.InitialState
                // Otherwise the key joins both ids with "|", and a missing side prints as null,
                // e.g. mt id 7 without ptt gives "7|null".
                value.mt == null && value.ptt == null -> TestResultsHolder.TestResultsState.EmptyState
                else -> TestResultsHolder.TestResultsState.HasTestResults("${value.mt?.id}|${value.ptt?.id}")
            }
        )
    }
}
