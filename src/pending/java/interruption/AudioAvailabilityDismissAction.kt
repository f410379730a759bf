package interruption

import testflow.InterruptionReason

class AudioAvailabilityDismissAction(private val controller: InterruptionDialogManager) : () -> Unit?
{
    /**
     * The sheet is always dismissed; returns null when no onDismissed listener is set.
     */
    override fun invoke(): Unit? {
        controller.bottomSheet.dismiss()
        return controller.onDismissed?.invoke(InterruptionReason.AUDIO_AVAILABILITY_INTERRUPTION)
    }
}
