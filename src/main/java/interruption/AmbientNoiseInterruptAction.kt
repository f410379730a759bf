/*
 * Behaves like AmbientNoiseExitAction: it delegates to the controller's default exit confirmation
 * with the ambient-noise reason.
 */
package interruption

import testflow.InterruptionReason

internal class AmbientNoiseInterruptAction(private val controller: BottomDialogManager) : () -> Unit
{
    override fun invoke() {
        controller.exitWithDefaultConfirmation(InterruptionReason.AMBIENT_NOISE_INTERRUPTION)
    }
}
