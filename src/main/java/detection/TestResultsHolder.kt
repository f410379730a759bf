/*
 * Pairs a test-results flow with a mutable state field that stays null until a collector assigns
 * InitialState, HasTestResults with an idKey, or EmptyState.
 */
package detection

import app.observable.AsyncState
import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.Flow

class TestResultsHolder(val testResultsFlow: Flow<AsyncState<MimiTestResults?>>) {
    sealed class TestResultsState {
        object InitialState: TestResultsState()
        data class HasTestResults(val idKey: String): TestResultsState()
        object EmptyState: TestResultsState()
    }

    var state: TestResultsState? = null
}
