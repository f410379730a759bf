/*
 * Action that moves the given step's state machine back to INITIAL.
 */
package app.volumeadjust

import app.volumeadjust.SetUpVolumeAdjustmentStep.State

internal class ResetStateAction(
    private val step: SetUpVolumeAdjustmentStep,
) : () -> Unit {
    override fun invoke() {
        step.stateMachine.transitionTo(State.INITIAL)
    }
}
