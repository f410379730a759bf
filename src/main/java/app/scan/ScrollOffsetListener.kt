/*
 * Applies a scroll offset by moving the device image up by that amount and passing the same offset
 * to the wave view.
 */
package app.scan

import app.control.binding.ScanActivityBinding
import com.taltato.control.scan.ScanActivity

class ScrollOffsetListener(private val activity: ScanActivity) : (Float) -> Unit {
    override fun invoke(points: Float) {
        (activity.binding as ScanActivityBinding).deviceImage.translationY = -points
        (activity.binding as ScanActivityBinding).waveView.setMovePosition(points)
    }
}
