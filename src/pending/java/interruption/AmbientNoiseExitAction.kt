package interruption

import testflow.InterruptionReason

/**
 * Same behaviour as AmbientNoiseInterruptAction: default confirmation with the ambient noise
 * reason.
 */
class AmbientNoiseExitAction(private val controller: InterruptionDialogManager) : () -> Unit
{
    override fun invoke() {
        InterruptionDialogManager.exitWithDefaultConfirmation(controller, InterruptionReason.AMBIENT_NOISE_INTERRUPTION)
    }
}
