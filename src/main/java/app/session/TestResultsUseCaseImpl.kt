/*
 * Loads the latest test results by running a step built on this loader inside an update of the
 * repository's testResults. The result of that update is returned, and may be null.
 */
package app.session

import app.dallalin.TestResultsRepository
import app.dispatchers.DispatcherProvider
import app.util.logTag
import io.mimi.sdk.core.api.tests.TestsApiClient
import io.mimi.sdk.core.model.tests.MimiTestResults
import update.ReturnSecond
import update.UpdateSpec
import update.applyTo

/**
 * Loads the latest test results through the tests client into the test results repository.
 */
internal class TestResultsUseCaseImpl(
    testsClient: TestsApiClient,
    private val groupRepository: TestResultsRepository,
    mapper: DispatcherProvider,
) : TestResultsLoader {
    val apiClient = testsClient
    val dispatcherProvider = mapper
    private val logTag = logTag()

    override suspend fun loadTestResults(): MimiTestResults? =
        groupRepository.testResults.applyTo {
            // The step is given this loader, so it can reach the tests client and converter held
            // above.
            UpdateSpec({ LatestTestResultsStep(this)() }, ReturnSecond(), logTag)
        }
}
