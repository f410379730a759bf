/*
 * Maps a test result to a visualization state. Only MT results produce TestFlowState.MT, built
 * from the embedded submit response's personalization visualization; every other test type is
 * ignored without calling the callback.
 */
package activityresult

import app.testflow.TestFlowState
import io.mimi.sdk.profile.testflow.TestFlowResultData
import io.mimi.sdk.testflow.activity.TestType

class VisualizationMapper(
    private val onVisualization: (TestFlowState) -> Unit
) : (TestFlowResultData) -> Unit {
    override fun invoke(testFlowResultData: TestFlowResultData) {
        val visualization = when (testFlowResultData.selectedTest) {
            TestType.MT -> TestFlowState.MT(
                testFlowResultData.embeddedSubmitResponse.personalizationVisualization
            )
            else -> null
        }
        visualization?.let {
            onVisualization(it)
        }
    }
}
