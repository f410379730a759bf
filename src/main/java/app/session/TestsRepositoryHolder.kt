/*
 * Keeps a test results repository and a log tag. It takes the API client and dispatcher provider
 * as constructor parameters but does not store them.
 */
package app.session

import app.dispatchers.DispatcherProvider
import app.dallalin.TestResultsRepository
import app.util.logTag
import io.mimi.sdk.core.api.tests.TestsApiClient

internal class TestsRepositoryHolder(
  testsApiClient: TestsApiClient,
  private val testsRepository: TestResultsRepository,
  dispatcherProvider: DispatcherProvider
) {
  private val logTag = logTag()
}
