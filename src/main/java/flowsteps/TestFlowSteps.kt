package flowsteps

import app.flow.BaseFlowFragment
import io.mimi.hte.EarSideType

/**
 * The steps of the hearing test that TestFlowActivity built last, in the order they are shown.
 */
object TestFlowSteps {
    var steps: MutableList<BaseFlowFragment> = mutableListOf()
    /** Index of the practice step in [steps] (-1 when it has none). */
    var practiceStepIndex: Int = -1
    /** Index and ear of the first ear's test step. */
    var pauseMenuStepForward: Pair<Int, EarSideType> = Pair(-1, EarSideType.LEFT)
    /** Index and ear of the second ear's test step. */
    var pauseMenuStepBackward: Pair<Int, EarSideType> = Pair(-1, EarSideType.RIGHT)
}
