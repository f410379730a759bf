/*
 * A callback that removes the mic-in-use interruption, then refreshes the loudness monitor.
 */
package interruption

internal class MicInUseAction(private val owner: InterruptionManager) : () -> Unit {
    override fun invoke() {
        val ref = owner
        ref.removeInterruption(AlertType.MIC_IN_USE)
        ref.refreshLoudnessMonitor()
    }
}
