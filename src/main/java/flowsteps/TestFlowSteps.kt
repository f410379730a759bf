package flowsteps

import app.flow.BaseFlowFragment

/**
 * The steps of the hearing test that TestFlowActivity built last, in the order they are shown.
 */
object TestFlowSteps {
    var steps: MutableList<BaseFlowFragment> = mutableListOf()
}
