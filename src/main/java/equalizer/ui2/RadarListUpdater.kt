/*
 * Hands a non-null list to the equalizer screen's radar view. A null list is dropped, and element
 * types are not checked here.
 */
package equalizer.ui2

import com.taltato.dalnerel.equalizer.EqualizerActivity
import app.binding3.EqualizerBindingBase

internal class RadarListUpdater(private val activity: EqualizerActivity) : (List<*>?) -> Unit {
    override fun invoke(ints: List<*>?) {
        ints?.let {
            (activity.binding as EqualizerBindingBase).radarView.setRadarList(ints)
        }
    }
}
