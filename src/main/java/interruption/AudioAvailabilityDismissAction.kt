/*
 * Dismisses the controller's bottom sheet, then returns the dismissed listener's result, or null
 * when no listener is set.
 */
package interruption

import testflow.InterruptionReason

internal class AudioAvailabilityDismissAction(private val controller: BottomDialogManager) : () -> Unit?
{
    override fun invoke(): Unit? {
        controller.getBottomSheet().dismiss()
        return controller.onDismissed?.invoke(InterruptionReason.AUDIO_AVAILABILITY_INTERRUPTION)
    }
}
