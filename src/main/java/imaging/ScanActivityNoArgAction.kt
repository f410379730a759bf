/*
 * Pauses the scanner's barcode view when run as a no-argument callback.
 */
package imaging

import com.journeyapps.barcodescanner.ScanActivity
import app.databinding.BarcodeScannerBinding

class ScanActivityNoArgAction(private val activity: ScanActivity) : Function0<Unit> {
    override fun invoke() {
        (this.activity.binding as BarcodeScannerBinding).barcodeView.pause()
    }
}
