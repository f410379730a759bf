/*
 * Posts true to the app view model's isLoading when called with true; otherwise does nothing.
 */
package app.control.ui

import com.taltato.ear.one.control.ControlActivity

class ControlToggleFlagAction(private val activity: ControlActivity) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        if (show == true) {
            activity.appViewModel?.isLoading?.postValue(true)
        }
    }
}
