/*
 * Casts a non-null untyped value to a List of EqBand and passes it to the radar view in the
 * activity's binding; null is ignored.
 */
package app.equalizer2

import com.taltato.ear.stick.equalizer.EqualizerActivity
import model.EqBand
import ui.binding.EqualizerBinding

internal class RadarListUpdater(
    private val activity: EqualizerActivity
) : (Any?) -> Unit {
    override fun invoke(list: Any?) {
        if (list != null) {
            (activity.binding as EqualizerBinding).radarView.setRadarList(list as List<EqBand>)
        }
    }
}
