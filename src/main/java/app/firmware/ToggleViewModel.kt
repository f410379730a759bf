/*
 * Holds two observable flags, loading and enabled, both starting false.
 */
package app.firmware

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class ToggleViewModel : ViewModel() {
    val loadingState = ObservableField(false)
    val enabledState = ObservableField(false)
}
