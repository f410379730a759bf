package flowsteps

import io.mimi.sdk.testflow.flowfactory.TestFlowData

/**
 * Keeps the year of birth that the year of birth step reports in the flow's shared data, which is
 * submitted with the results.
 */
internal class FooterNextAction(private val testFlowData: TestFlowData) : (Int) -> Unit {
    override fun invoke(yearOfBirth: Int) {
        testFlowData.yearOfBirth = yearOfBirth
    }
}
