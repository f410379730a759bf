package equalizer

import androidx.lifecycle.Observer
import app.databinding2.EqualizerBinding
import com.taltato.ear.one.equalizer.EqualizerActivity
import model.EqBand

/**
 * Shows the reported bands on the ear (1) equalizer's radar view; a null list is ignored.
 */
class BandsObserver(private val activity: EqualizerActivity) : Observer<List<EqBand>> {
    override fun onChanged(value: List<EqBand>) {
        activity.binding<EqualizerBinding>().radarView.setRadarList(value)
    }
}
