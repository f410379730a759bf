/*
 * Waits the ramp-up duration, then shows the help button only if sound is still playing.
 */
package app.volumeadjust

import app.volumeadjust.SetUpVolumeAdjustmentStep.State
import kotlinx.coroutines.delay

internal suspend fun SetUpVolumeAdjustmentStep.showHelpButtonAfterDelay() {
    delay(rampUpDuration())

    if (stateMachine.currentState == State.PLAYING_SOUND) {
        stateMachine.transitionTo(State.SHOW_HELP_BUTTON)
    }
}
