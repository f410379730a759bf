/*
 * Equalizer view model that uses an EarProductDevice as its protocol and picks each band's Q and
 * frequency from its filterType.
 */
package app.equalizer2

import android.app.Application
import device.pairing.EarProductDevice
import model.EqBand
import equalizer.viewmodel.BaseEqualizerViewModel

class EqualizerViewModel(application: Application) : BaseEqualizerViewModel(application) {

    /**
     * protocol is assigned before the base initOnce runs, and resetDevices is called only after it
     * returns.
     */
    override fun initOnce() {
        protocol = EarProductDevice()
        super.initOnce()

        (protocol as EarProductDevice).resetDevices()
    }

    /**
     * filterType 1 gives 0.66, 2 gives 1.0 and any other value 0.8; frequency maps the same types
     * to 980, 3500 and 140.
     */
    override fun getBandQ(band: EqBand): Float {
        return when (band.filterType) {
            1 -> 0.66f
            2 -> 1.0f
            else -> 0.8f
        }
    }

    override fun getBandFrequency(band: EqBand): Float {
        return when (band.filterType) {
            1 -> 980.0f
            2 -> 3500.0f
            else -> 140.0f
        }
    }

}
