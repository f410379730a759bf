/*
 * Equalizer view model that installs an AddCommand protocol, runs the base setup, and then enables
 * both notification kinds. Each band gets a fixed centre frequency and Q chosen by its filter
 * type.
 */
package equalizer.ui2

import android.app.Application
import command.AddCommand
import model.EqBand
import equalizer.viewmodel.BaseEqualizerViewModel

class EqualizerViewModel(application: Application) : BaseEqualizerViewModel(application) {

    override fun initOnce() {
        // The protocol is assigned before super.initOnce(), so the base setup runs with this
        // protocol in place.
        protocol = AddCommand()
        super.initOnce()
        protocol.sendNotifyEnabled()
        protocol.sendNotifyEnabledIndexed()
    }

    override fun getBandFrequency(band: EqBand): Float {
        return when (band.filterType) {
            // For example, filter type 1 gives 980 with Q 0.66, and an unknown type falls back to
            // 140 with Q 0.8.
            1 -> 980.00f
            2 -> 3500.0f
            else -> 140.0f
        }
    }

    override fun getBandQ(band: EqBand): Float {
        return when (band.filterType) {
            1 -> 0.66f
            2 -> 1.0f
            else -> 0.8f
        }
    }
}
