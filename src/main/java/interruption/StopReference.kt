package interruption

import app.beltatro.BeltaTroView

/**
 * Wraps BeltaTroView.stop as a no-argument callback.
 */
internal class StopReference(private val receiver: BeltaTroView) : () -> Unit {
    override fun invoke() {
        receiver.destroy()
    }
}
