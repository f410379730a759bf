/*
 * Equalizer view model that uses JalreRioSppProtocol and maps each band's filter type to a fixed Q
 * and centre frequency.
 */
package equalizer.ui

import android.app.Application
import model.EqBand
import equalizer.viewmodel.BaseEqualizerViewModel
import app.protocol.JalreRioSppProtocol

class SoundViewModel(application: Application) : BaseEqualizerViewModel(application) {

    override fun initOnce() {
        // The protocol is assigned first, so it is set before the base initOnce and the two
        // notify-enable requests.
        protocol = JalreRioSppProtocol()
        super.initOnce()
        protocol.sendNotifyEnabled()
        protocol.sendNotifyEnabledIndexed()
    }

    override fun getBandQ(band: EqBand): Float {
        return when (band.filterType) {
            // Types 1 and 2 get Q 0.7; type 0 and any unknown type get 0.8.
            1, 2 -> 0.7f
            0 -> 0.8f
            else -> 0.8f
        }
    }

    override fun getBandFrequency(band: EqBand): Float {
        return when (band.filterType) {
            0 -> 140.0f
            1 -> 980.0f
            2 -> 3400.0f
            else -> 140.0f
        }
    }
}
