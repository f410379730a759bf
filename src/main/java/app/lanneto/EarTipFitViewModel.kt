/*
 * Holds state for the ear tip fit screen: one check flag per earbud, left on and right off at
 * first. It also holds a capitalized, localized label for each earbud.
 */
package app.lanneto

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.text.capitalize
import app.text.getLocalizedResources
import com.taltato.ear.base.R

class EarTipFitViewModel(
    application: Application
) : AndroidViewModel(application) {

    var leftFitChecked = ObservableField(true)
    var rightFitChecked = ObservableField(false)

    /**
     * Both labels are resolved once, when the view model is built, and nothing shown here
     * refreshes them.
     */
    var leftTipText: String = getApplication<Application>().getLocalizedResources()
        .getString(R.string.ear_tip_fit_left_earbud).capitalize()
    var rightTipText: String = getApplication<Application>().getLocalizedResources()
        .getString(R.string.ear_tip_fit_right_earbud).capitalize()

}
