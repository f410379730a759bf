package app.dispatchers

import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiMTTestResult
import io.mimi.sdk.core.model.tests.MimiTestResults.MimiPTTTestResult
import io.mimi.sdk.core.model.tests.response.MimiLatestTestResultsResponse
import mapping.TestResultMapper

/**
 * Turns the latest-results response into MimiTestResults, each test type through the single
 * result mapper; a missing type stays null.
 */
class DispatcherProvider internal constructor(private val testResultMapper: TestResultMapper) {
    fun convert(response: MimiLatestTestResultsResponse): MimiTestResults = MimiTestResults(
        mt = response.mt?.let { testResultMapper.convert(it) as MimiMTTestResult },
        ptt = response.ptt?.let { testResultMapper.convert(it) as MimiPTTTestResult },
    )
}
