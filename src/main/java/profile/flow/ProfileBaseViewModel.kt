package profile.flow

import androidx.arch.core.util.Function
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.MimiSdkHolder
import app.observable.valueAsLiveData
import app.repository.AuthRepository
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.util.Log

/**
 * Base class of the [ProfileRootViewModel]. It exposes the current user of the given user
 * controller as live data.
 */
abstract class ProfileBaseViewModel(protected open val userController: AuthRepository = MimiSdkHolder.instance.networkStore) : ViewModel() {

    /**
     * Mapper class used to map a user to whether a user is logged in.
     */
    protected class LoggedInUserMapper : Function<MimiUser?, Boolean> {
        /**
         * Only a null user counts as logged out. Any non-null user, anonymous ones included, maps
         * to true.
         */
        override fun apply(input: MimiUser?): Boolean =
            input != null
    }

    private val log by Log

    /**
     * Internal userLiveData property used to expose the internal user code related to this view model
     * class.
     */
    val userLiveData =
        userController.observeUser().valueAsLiveData(viewModelScope)

    /**
     * Transformer property, used to map the incoming [userLiveData] object into one that provides
     * a simple current user has an authenticated state.
     */
    private val isLoggedInLiveData =
        userLiveData.map(LoggedInUserMapper()::apply)
}
