/*
 * Holds the ordered steps of one flow; as a data class it compares by its steps list.
 */
package app.flow

data class Flow(
    val steps: List<BaseFlowFragment>
)
