/*
 * Maps a scanning flag to the wave animation: true starts it through the activity, and false stops
 * the wave view.
 */
package app.scan

import app.control.binding.ScanActivityBinding
import com.taltato.control.scan.ScanActivity

class ScanToggleHandler(private val activity: ScanActivity) : (Boolean) -> Unit {
    override fun invoke(isScanning: Boolean) {
        if (isScanning) activity.startWaveAnimation() else (activity.binding as ScanActivityBinding).waveView.stopAnimation()
    }
}
