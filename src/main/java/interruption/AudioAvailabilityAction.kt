/*
 * Asks the controller to exit with confirmation, passing onAction through and tagging the request
 * with the audio-availability reason.
 */
package interruption

import testflow.InterruptionReason

internal class AudioAvailabilityAction(
        private val controller: BottomDialogManager,
        private val onAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        controller.exitWithConfirmation(onAction, InterruptionReason.AUDIO_AVAILABILITY_INTERRUPTION)
    }
}
