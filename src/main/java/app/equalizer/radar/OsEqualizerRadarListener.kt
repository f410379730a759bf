/*
 * Casts a non-null untyped value to a List of EqBand and hands it to the radar view in the
 * activity's EqualizerBinding; a null value does nothing.
 */
package app.equalizer.radar

import com.taltato.telrolio.os.equalizer.OsEqualizerActivity
import app.databinding.EqualizerBinding
import model.EqBand

internal class OsEqualizerRadarListener(
    private val activity: OsEqualizerActivity
) : (Any?) -> Unit {
    override fun invoke(list: Any?) {
        if (list != null) {
            val binding = activity.binding as EqualizerBinding
            binding.radarView.setRadarList(list as List<EqBand>)
        }
    }
}
