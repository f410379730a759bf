/*
 * A callback that asks the controller to exit through its default confirmation, using the
 * ambient-noise reason.
 */
package interruption

import testflow.InterruptionReason

internal class AmbientNoiseExitAction(private val controller: BottomDialogManager) : () -> Unit
{
    override fun invoke() {
        controller.exitWithDefaultConfirmation(InterruptionReason.AMBIENT_NOISE_INTERRUPTION)
    }
}
