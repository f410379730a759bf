/*
 * Sets the scan view's state back to zero when invoked.
 */
package scan.ear

import com.taltato.control.scan.view.ScanView

internal class ScanViewResetAction(
    private val scanView: ScanView,
) : () -> Unit {
    override fun invoke() {
        scanView.scanState = 0
    }
}
