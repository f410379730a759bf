/*
 * Holds bindable display state for an equalizer entry: title, subtitle, colour and enabled flag,
 * plus the preset and custom preset lists and the selected pair. The only logic is setHighlighted,
 * which keeps colorRes in step with the private highlighted flag.
 */
package equalizer.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.taltato.core.entity.EQEntity
import com.taltato.ear.base.R

class EqualizerStateViewModel : ViewModel() {
    private var highlighted = false
    var selectedId: Long? = null
    var titleText = ObservableField("");
    var subtitleText = ObservableField("");
    var colorRes = ObservableField(0);
    val enabled = ObservableField(true)

    /**
     * Each pair holds an Int with an EQEntity that may be null.
     */
    var presets: ArrayList<Pair<Int, EQEntity?>> = arrayListOf()
    var customPresets: ArrayList<Pair<Int, EQEntity?>> = arrayListOf()
    var selectedPreset: Pair<Int, EQEntity?>? = null

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
        if (highlighted) {
            colorRes.set(R.color.nt_green_500)
        } else {
            colorRes.set(R.color.nt_000000_3306080A)
        }
    }
}
