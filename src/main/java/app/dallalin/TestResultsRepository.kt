/*
 * Exposes the latest test results as an observable value with a loading state.
 */
package app.dallalin

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.tests.MimiTestResults

interface TestResultsRepository {
    val testResults: MimiObservable<AsyncState<MimiTestResults?>>
}
