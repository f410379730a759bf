/*
 * Holds upload status for data binding: a numeric progress starting at 0, a visibility starting as
 * GONE, and progress text starting at "0%".
 */
package app.feedback.listeners

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

// ViewModel
class UploadStatusViewModel(application: Application) : AndroidViewModel(application) {
    var progress = ObservableField(0)
    var visibility = ObservableField(View.GONE)
    var progressText = ObservableField("0%")
}
