package interruption

import testflow.InterruptionReason

class AmbientNoiseContinueAction(
        private val onContinue: () -> Unit,
        private val controller: InterruptionDialogManager
) : () -> Unit {
    /**
     * The caller's continue step runs first, then dismissal, then resolution; either listener may
     * be null.
     */
    override fun invoke() {
        onContinue()
        controller.onDismissed?.invoke(InterruptionReason.AMBIENT_NOISE_INTERRUPTION)
        controller.onInterruptionResolved?.invoke(InterruptionReason.AMBIENT_NOISE_INTERRUPTION)
    }
}
