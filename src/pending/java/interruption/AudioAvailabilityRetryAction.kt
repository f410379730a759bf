package interruption

import testflow.InterruptionReason

class AudioAvailabilityRetryAction(
        private val controller: InterruptionDialogManager,
        private val onDone: () -> Unit
) : () -> Unit {
    /**
     * Listeners hear of the audio availability interruption before onDone runs.
     */
    override fun invoke() {
        InterruptionDialogManager.notifyListeners(controller, InterruptionReason.AUDIO_AVAILABILITY_INTERRUPTION)
        onDone()
    }
}
