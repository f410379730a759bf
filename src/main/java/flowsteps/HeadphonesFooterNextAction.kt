package flowsteps

import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.testflow.flowfactory.TestFlowData

/**
 * Keeps the headphone chosen in the headphones selection step in the flow's shared data.
 */
internal class HeadphonesFooterNextAction(private val testFlowData: TestFlowData) : (Headphone) -> Unit {
    override fun invoke(headphone: Headphone) {
        testFlowData.usedHeadphone = headphone
    }
}
