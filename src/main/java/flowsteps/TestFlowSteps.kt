package flowsteps

import app.flow.BaseFlowFragment
import io.mimi.hte.EarSideType

/**
 * The steps of the hearing test that TestFlowActivity built last, in the order they are shown.
 */
object TestFlowSteps {
    var steps: MutableList<BaseFlowFragment> = mutableListOf()

    /** The practice step's index in [steps]; -1 when the flow holds none. */
    var practiceStep: Int = -1

    /** Each ear's test step: its index in [steps] and the ear it tests. */
    var firstEarStep: Pair<Int, EarSideType> = Pair(-1, EarSideType.LEFT)
    var secondEarStep: Pair<Int, EarSideType> = Pair(-1, EarSideType.RIGHT)
}
