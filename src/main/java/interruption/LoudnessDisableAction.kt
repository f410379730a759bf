/*
 * A callback that stops observing the loudness monitor's average rating, when a monitor exists,
 * and removes the loudness-disable interruption.
 */
package interruption

internal class LoudnessDisableAction(private val owner: InterruptionManager) : () -> Unit {
    override fun invoke() {
        val ref = owner
        ref.loudnessMonitor?.averageRating?.removeObserver(ref.loudnessObserver)
        ref.removeInterruption(AlertType.LOUDNESS_DISABLE)
    }
}
