/*
 * Notifies the controller's listeners of an audio-availability interruption before running onDone,
 * so the listeners see the reason first.
 */
package interruption

import testflow.InterruptionReason

internal class AudioAvailabilityRetryAction(
        private val controller: BottomDialogManager,
        private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        controller.notifyListeners(InterruptionReason.AUDIO_AVAILABILITY_INTERRUPTION)
        onDone()
    }
}
