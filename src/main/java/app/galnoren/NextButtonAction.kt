/*
 * Next-button handler that moves the step's flow to the next location and then sends the
 * headphones-check set event.
 */
package app.galnoren

import app.flow.FlowLocation

class NextButtonAction(
    private val step: SetUpHeadphonesCheckStep
) : () -> Unit {
    override fun invoke() {
        step.flowCoordinator.navigate(FlowLocation.Next)
        step.trackTestSetupHeadphonesCheckSetUseCase.sendEvent()
    }
}
