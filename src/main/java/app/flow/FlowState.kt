/*
 * Navigation state: the list of flows, the current index, the steps taken per flow and the
 * direction of travel.
 */
package app.flow

data class FlowState(
        val flows: MutableList<Flow> = mutableListOf(),
        var currentFlowIndex: Int = 0,
        val flowToStepsTaken: MutableMap<Flow, IntArray> = mutableMapOf(),
        var goingForward: Boolean = true
)
