package app.scan

import com.taltato.control.scan.ScanActivity

class ScanToggleHandler(private val activity: ScanActivity) : (Boolean) -> Unit {
    override fun invoke(isScanning: Boolean) {
        // Starting a scan sets up the ripple view again, while stopping only halts the wave
        // animation.
        if (isScanning) ScanActivity.setupRippleView(activity) else activity.binding.waveView.stopAnimation()
    }
}
