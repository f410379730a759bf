/*
 * Holds the feedback screen's data-binding state: upload progress as both text and a number,
 * visibility of the button and result views, an error message, whether submit is enabled, and the
 * list of attachment items.
 */
package app.feedback.listeners

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel

class FeedbackUiViewModel(application: Application) : AndroidViewModel(application) {
    val progressText = ObservableField("0%")
    val progressValue = ObservableInt(0)
    val buttonVisibility = ObservableInt(View.GONE)
    val resultVisibility = ObservableInt(View.VISIBLE)
    var errorMessage = ObservableField("")
    var submitEnabled = ObservableBoolean(true)
    /**
     * Each item is a FeedbackViewModel holding a title, a file Uri and a description.
     */
    var attachments = ObservableArrayList<FeedbackViewModel>()
}
