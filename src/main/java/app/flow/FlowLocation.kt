/*
 * Navigation targets accepted by FlowCoordinator.navigate; Step names an index into the current
 * flow's steps.
 */
package app.flow

sealed class FlowLocation {
    object Restart : FlowLocation()
    object Next : FlowLocation()
    object PopFlow : FlowLocation()
    object Back : FlowLocation()
    object Root : FlowLocation()
    data class Step(val idx: Int) : FlowLocation()
}
