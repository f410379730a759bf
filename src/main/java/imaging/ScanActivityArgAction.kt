/*
 * Pauses the scanner's barcode view each time it is invoked; the integer argument is ignored.
 */
package imaging

import com.journeyapps.barcodescanner.ScanActivity
import app.databinding.BarcodeScannerBinding

class ScanActivityArgAction(private val activity: ScanActivity) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        (this.activity.binding as BarcodeScannerBinding).barcodeView.pause()
    }
}
