/*
 * A callback that only notifies the controller's listeners of a pause interruption; it shows and
 * dismisses nothing itself.
 */
package interruption

import testflow.InterruptionReason

internal class PauseInterruptionAction(private val controller: BottomDialogManager) : () -> Unit {
    override fun invoke() {
        controller.notifyListeners(InterruptionReason.PAUSE_INTERRUPTION)
    }
}
