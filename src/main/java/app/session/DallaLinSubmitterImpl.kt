/*
 * Submits a DallaLin test through the tests API, then refreshes the stored test results before
 * building the response from data embedded in the submit reply. The refresh fetches the latest
 * results, converts them with the injected converter and goes through an UpdateSpec tagged with
 * this class's log tag.
 */
package app.session

import app.dispatchers.DispatcherProvider
import app.dallalin.TestResultsRepository
import mapping.TestResultMapper
import app.util.logTag
import io.mimi.sdk.core.api.tests.TestsApiClient
import io.mimi.sdk.core.model.tests.DallaLin
import io.mimi.sdk.core.model.tests.response.MimiSubmitDallaLinResponse
import update.ReturnSecond
import update.UpdateSpec
import update.applyToAndIgnoreException

internal class DallaLinSubmitterImpl(
  private val apiClient: TestsApiClient,
  private val testsRepository: TestResultsRepository,
  private val resultMapper: TestResultMapper,
  private val responseMapper: DispatcherProvider
) : DallaLinSubmitter {
  private val logTag = logTag()

  override suspend fun submitTest(test: DallaLin): MimiSubmitDallaLinResponse {
    return submitAndRefresh(test)
  }

  private suspend fun submitAndRefresh(test: DallaLin): MimiSubmitDallaLinResponse =
    apiClient
      .submitTestData(test, true, true)
      .also {
        // This runs after the submit returns. Because `also` discards its own result, the raw
        // submit reply passes on unchanged to the mapping below.
        testsRepository.testResults.applyToAndIgnoreException {
          UpdateSpec({ responseMapper.convert(apiClient.latestTestResults()) }, ReturnSecond(), logTag)
        }
      }
      .let {
        // `requireNotNull` throws IllegalArgumentException if embedded, resultsV2 or
        // visualizationLevels is null, and by then the repository refresh has already run.
        MimiSubmitDallaLinResponse(
          testResult =
            requireNotNull(it.embedded?.resultsV2) {
                "No embedded test results were found in response when requested"
              }
              .let { test -> resultMapper.convert(test) },
          personalizationVisualization =
            requireNotNull(it.embedded?.visualizationLevels) {
              "No embedded personalization visualization levels were found in response when requested"
            }
        )
      }
}
