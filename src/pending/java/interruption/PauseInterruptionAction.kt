package interruption

import testflow.InterruptionReason

class PauseInterruptionAction(private val controller: InterruptionDialogManager) : () -> Unit {
    /**
     * Sends the pause interruption to listeners through the manager.
     */
    override fun invoke() {
        InterruptionDialogManager.notifyListeners(controller, InterruptionReason.PAUSE_INTERRUPTION)
    }
}
