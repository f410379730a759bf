/*
 * Runs the caller's callback first. It then fires the controller's optional dismissed and resume
 * listeners, in that order, with the ambient-noise reason.
 */
package interruption

import testflow.InterruptionReason

internal class AmbientNoiseContinueAction(
        private val onContinue: () -> Unit,
        private val controller: BottomDialogManager
) : () -> Unit {
    override fun invoke() {
        onContinue()
        controller.onDismissed?.invoke(InterruptionReason.AMBIENT_NOISE_INTERRUPTION)
        controller.onResume?.invoke(InterruptionReason.AMBIENT_NOISE_INTERRUPTION)
    }
}
