/*
 * Passes a non-null list from the callback to the activity's drag view as its radar list; null
 * values are ignored.
 */
package equalizer.ui

import app.binding.EqualizerBinding
import com.taltato.ear.two.equalizer.EqualizerActivity

internal class RadarListUpdater(private val activity: EqualizerActivity) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val list = obj as List<*>?
        if (list != null) {
            (activity.binding as EqualizerBinding).dragView.setRadarList(list)
        }
    }
}
