/*
 * Keeps test results only in memory, in one observable that starts Idle and holds the given
 * results, which default to null.
 */
package app.dallalin

import app.observable.AsyncState
import app.observable.LoadingState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.tests.MimiTestResults

class InMemoryTestResultsRepository(
    initialResults: MimiTestResults? = null,
) : TestResultsRepository {
    private val latestTestResults = MimiObservable<AsyncState<MimiTestResults?>>(AsyncState(initialResults, LoadingState.Idle), "latestTestResults")
    override val testResults: MimiObservable<AsyncState<MimiTestResults?>> get() = latestTestResults
}
