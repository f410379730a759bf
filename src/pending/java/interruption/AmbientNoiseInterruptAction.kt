package interruption

import testflow.InterruptionReason

/**
 * Exits through the default confirmation, tagged as the ambient noise interruption.
 */
class AmbientNoiseInterruptAction(private val controller: InterruptionDialogManager) : () -> Unit
{
    override fun invoke() {
        InterruptionDialogManager.exitWithDefaultConfirmation(controller, InterruptionReason.AMBIENT_NOISE_INTERRUPTION)
    }
}
