package interruption

import testflow.InterruptionReason

class ResumeAction(
        private val callback: (TestOption) -> Unit,
        private val controller: InterruptionDialogManager
) : () -> Unit {
    /**
     * Resumes the test first, then reports the pause interruption as dismissed.
     */
    override fun invoke() {
        callback(TestOption.RESUME)
        controller.onDismissed?.invoke(InterruptionReason.PAUSE_INTERRUPTION)
    }
}
