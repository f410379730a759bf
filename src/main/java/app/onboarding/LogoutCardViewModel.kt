/*
 * Exposes whether the observed user state holds a value. The network store's user observation
 * becomes a flow bound to viewModelScope, and HasLoginValueFlow maps each state to a boolean.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ProfileEventDispatcher
import app.config.MimiSdkHolder
import app.observable.asFlow

internal class LogoutCardViewModel : ViewModel() {

    val buffer = ProfileEventDispatcher(2)
    val hasLoginValueFlow = HasLoginValueFlow(
            MimiSdkHolder.instance.networkStore.observeUser().asFlow(viewModelScope)
    )
}
