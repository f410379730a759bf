/*
 * Holds one feedback item's title, file Uri and description as nullable observable fields for data
 * binding.
 */
package app.feedback.listeners

import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class FeedbackViewModel : ViewModel() {
    var title = ObservableField<String?>()
    var fileUri = ObservableField<Uri?>()
    var description = ObservableField<String?>()
}
