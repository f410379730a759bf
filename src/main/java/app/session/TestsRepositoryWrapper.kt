/*
 * Holds a test results repository and a log tag. Its API client and dispatcher provider are plain
 * constructor parameters and are not retained.
 */
package app.session

import app.dispatchers.DispatcherProvider
import app.dallalin.TestResultsRepository
import app.util.logTag
import io.mimi.sdk.core.api.tests.TestsApiClient

internal class TestsRepositoryWrapper(
  testsApiClient: TestsApiClient,
  private val testsRepository: TestResultsRepository,
  dispatcherProvider: DispatcherProvider
) {
  private val logTag = logTag()
}
