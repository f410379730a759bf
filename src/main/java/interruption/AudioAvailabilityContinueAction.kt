/*
 * Runs the caller's continue callback, then fires only the optional dismissed listener; unlike the
 * ambient-noise variant, it fires no resume listener.
 */
package interruption

import testflow.InterruptionReason

internal class AudioAvailabilityContinueAction(
        private val onContinue: () -> Unit,
        private val controller: BottomDialogManager
) : () -> Unit {
    override fun invoke() {
        onContinue()
        controller.onDismissed?.invoke(InterruptionReason.AUDIO_AVAILABILITY_INTERRUPTION)
    }
}
