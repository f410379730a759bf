/*
 * Data-binding state for a progress screen: text starts at "0%", progress at zero, loading
 * visible, error hidden and message empty.
 */
package ota.progress

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel

class ProgressViewModel(application: Application) : AndroidViewModel(application) {

    val percentText = ObservableField("0%")
    val progress = ObservableInt(0)
    val errorVisibility = ObservableInt(View.GONE)
    val loadingVisibility = ObservableInt(View.VISIBLE)
    var message = ObservableField("")

}
