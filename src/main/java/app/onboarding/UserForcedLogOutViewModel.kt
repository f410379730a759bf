/*
 * Exposes forced-logout events for the user observed through the SDK's network store and lets
 * callers trigger a user refresh. ForcedLogOutFlow reads this view model's analytics and
 * extractForciblyLoggedOut.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AnalyticsReporter
import app.config.MimiSdkHolder
import app.observable.AsyncState
import app.observable.LoadingState
import app.observable.asFlow
import app.repository.AuthRepository
import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class UserForcedLogOutViewModel : ViewModel() {

    val userController: AuthRepository = MimiSdkHolder.networkStore

    val analytics = AnalyticsReporter()

    /**
     * This initializer uses userController, so it must stay below that property; analytics is read
     * later, during collection.
     */
    val forcedLogOutFlow: Flow<UserForciblyLoggedOutEvent?> = ForcedLogOutFlow(
        upstream = userController.observeUser().asFlow(viewModelScope),
        viewModel = this,
    )

    /**
     * Refreshes the user in the ViewModel's scope.
     */
    fun resolve() {
        // The refresh runs in viewModelScope and is cancelled when the view model is cleared; its
        // result is not returned here.
        viewModelScope.launch {
            userController.refreshUser()
        }
    }

    /**
     * Both safe casts give null for non-Failure states and for any other cause.
     */
    fun extractForciblyLoggedOut(state: AsyncState<MimiUser?>): MimiCoreException.ForciblyLoggedOut? =
        (state.loadingState as? LoadingState.Failure)?.cause as? MimiCoreException.ForciblyLoggedOut
}
