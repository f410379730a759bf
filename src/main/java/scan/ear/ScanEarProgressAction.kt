/*
 * Applies a progress value to an ear view by updating its alpha, then placing it at the right edge
 * for right-to-left layouts and at the left edge otherwise.
 */
package scan.ear

import android.view.View
import com.taltato.control.scan.view.ScanEarView
import com.taltato.control.scan.view.ScanView

internal class ScanEarProgressAction(
    private val scanView: ScanView,
    private val earView: ScanEarView,
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        if (scanView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            earView.updateAlpha(it, false)
            scanView.placeRightEarEdge(earView, it)
        } else {
            earView.updateAlpha(it, false)
            scanView.placeLeftEarEdge(earView, it)
        }
    }
}
