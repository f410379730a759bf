/*
 * One equalizer mode entry, with a title, mode number, icon and a bindable selected flag.
 */
package equalizer.viewmodel

import androidx.databinding.ObservableField

class EqModeItem(
    val title: ObservableField<String>,
    val mode: Int,
    var iconRes: Int
) {
    var selected = ObservableField(false)
}
