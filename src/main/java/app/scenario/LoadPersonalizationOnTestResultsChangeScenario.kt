package app.scenario

import app.observable.AsyncState
import app.observable.FlowCollector
import app.observable.LoadingState
import io.mimi.sdk.core.model.tests.MimiTestResults

/**
 * Listen to Test Results updates and refresh visualization when new test results are received.
 */
internal class LoadPersonalizationOnTestResultsChangeScenario(
    private val label: String?,
    private val state: TestResultsState
) : FlowCollector<AsyncState<MimiTestResults?>> {
    override suspend fun emit(value: AsyncState<MimiTestResults?>) {
        state.run {
            // No refresh on the first emission or while not Idle. Only Idle values compared
            // against already held results count.
            val newTestResults = value.takeIf {
                testResults != null && value.loadingState == LoadingState.Idle
            }?.value

            // Only MT / PTT result changes of already loaded results are of interest
            val visualizationTatTestResultsState = newTestResults
                ?.let {
                    // A change in either id triggers a refresh. For example, the same mt id with a
                    // different ptt id still refreshes. Two null ids count as equal.
                    it.mt?.id != testResults?.mt?.id ||
                            it.ptt?.id != testResults?.ptt?.id
                }
                ?: false

            if (visualizationTatTestResultsState)
                loadPersonalizationVisualizationUseCase.refreshVisualization(tag)

            // Stored on every emission, loading ones included, so the next comparison uses the
            // latest value.
            testResults = value.value
        }
    }

    override fun toString(): String {
        return label ?: super.toString()
    }
}
