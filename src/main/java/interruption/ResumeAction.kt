/*
 * Passes RESUME to the callback, then reports a pause-interruption dismissal to the controller's
 * optional listener, in that order.
 */
package interruption

import testflow.InterruptionReason

internal class ResumeAction(
        private val callback: (TestOption) -> Unit,
        private val controller: BottomDialogManager
) : () -> Unit {
    override fun invoke() {
        callback(TestOption.RESUME)
        controller.onDismissed?.invoke(InterruptionReason.PAUSE_INTERRUPTION)
    }
}
