/*
 * View model exposing a nullable state flow, which it resets to null whenever the network store's
 * observed user has no value and is not loading. Observation runs in viewModelScope, so it stops
 * when the view model is cleared.
 */
package activityresult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.MimiSdkHolder
import app.observable.LoadingState
import app.observable.asFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class VisualizationResultViewModel : ViewModel() {
    private val userController = MimiSdkHolder.instance.networkStore

    init {
        viewModelScope.launch {
            userController.observeUser()
                .asFlow(this)
                // Only states without a value that are not loading reset the state
                .filter { it.value == null && it.loadingState != LoadingState.Loading }
                .collect {
                    mutableState.value = null
                }
        }
    }

    val mutableState: MutableStateFlow<Any?> =
        MutableStateFlow(null)

    /**
     * Read-only view of mutableState for observers.
     */
    val state: StateFlow<Any?> = mutableState

}
