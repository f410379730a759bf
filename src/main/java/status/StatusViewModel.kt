/*
 * Holds observable loading, progress and text fields for data binding, starting as false, 0 and
 * empty strings.
 */
package status

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class StatusViewModel : ViewModel() {
    val loading = ObservableField(false)
    val progress = ObservableField(0)
    val title = ObservableField("")
    val subtitle = ObservableField("")
    val message = ObservableField("")
    val hint = ObservableField("")
}
