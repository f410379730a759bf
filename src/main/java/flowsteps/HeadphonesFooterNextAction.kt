package flowsteps

import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.testflow.flowfactory.TestFlowData

/**
 * Keeps the headphone chosen in the headphones selection step in the flow's shared data, and goes on to the
 * next step ([next]).
 */
internal class HeadphonesFooterNextAction(private val testFlowData: TestFlowData, private val next: () -> Unit) : (Headphone) -> Unit {
    override fun invoke(headphone: Headphone) {
        testFlowData.usedHeadphone = headphone
        next()
    }
}
