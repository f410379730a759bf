package app.footer

import app.flow.BaseFlowFragment
import app.flow.FlowLocation
import app.galnoren.SetUpHeadphonesCheckStep
import flowsteps.TestFlowSteps

/**
 * Where Next leads once a wireless headset is connected: the headphones check that would follow is
 * passed over. The pair's second value tells that it was, so its set event is still sent.
 */
object FooterNextAction {
    fun compute(step: BaseFlowFragment): Pair<FlowLocation, Boolean> {
        val next = TestFlowSteps.steps.indexOf(step) + 1
        return if (next > 0 && TestFlowSteps.steps.getOrNull(next) is SetUpHeadphonesCheckStep) {
            Pair(FlowLocation.Step(next + 1), true)
        } else {
            Pair(FlowLocation.Next, false)
        }
    }
}
