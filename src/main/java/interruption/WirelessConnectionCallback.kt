package interruption

import app.audio.FocusChangeCallback

/**
 * Hears the headset observer's combined connected state: a disconnection raises the connectivity
 * alert, a connection clears it.
 */
internal class WirelessConnectionCallback(private val owner: InterruptionManager) : FocusChangeCallback {
    override fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            owner.removeInterruption(AlertType.CONNECTIVITY)
        } else {
            owner.addInterruption(AlertType.CONNECTIVITY)
        }
    }
}
