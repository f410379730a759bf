package profile.personalized

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.events.ProfileEventDispatcher
import app.analytics.events.SessionEventDispatcher
import app.config.MimiSdkHolder
import app.observable.asFlow
import app.observable.valueAsLiveData
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import profile.flow.ProfileBaseViewModel
import java.util.Date

/**
 * View model shared by the personalized profile's cards: the current user (from the base), the
 * user's latest test results and personalization, and which account cards are shown.
 */
class PersonalizedProfileViewModel : ProfileBaseViewModel() {

    private val testResultsLiveData: LiveData<MimiTestResults?> =
        MimiSdkHolder.instance.analyticsStore.testResults.valueAsLiveData(viewModelScope)

    /**
     * True once the user has test results (a hearing ID); results holding neither test count as none.
     */
    val accountCardsState: LiveData<Boolean> = testResultsLiveData.map { it?.mt != null || it?.ptt != null }

    /**
     * Date of the latest test taken, null without results.
     */
    val levelsFlow: LiveData<Date?> = testResultsLiveData.map { results ->
        listOfNotNull(results?.mt?.timestamp, results?.ptt?.timestamp).maxOrNull()?.let(::Date)
    }

    val pendingVerification: LiveData<Boolean> = userLiveData.map { it?.hasPendingVerification() == true }

    private val accountState: Flow<Pair<MimiUser?, Boolean>> =
        combine(userLiveData.asFlow(), accountCardsState.asFlow()) { user, hasResults -> user to hasResults }

    /**
     * The log-in/sign-up card: a user without an account who has no test results yet.
     */
    val showAccountCards: Flow<Boolean> = accountState.map { state ->
        (state.first == null || state.first!!.anonymous) && !state.second
    }

    /**
     * The log-in card alone, shown while the log-in/sign-up card is hidden for a user without an
     * account who has test results.
     */
    val hideAccountCards: Flow<Boolean> = accountState.map { state ->
        (state.first == null || state.first!!.anonymous) && state.second
    }

    /**
     * The save-your-hearing-ID sign-up card: an anonymous user with test results.
     */
    val showSignUpCard: Flow<Boolean> get() = hideAccountCards

    /**
     * The user's personalization levels; Empty without any.
     */
    val visualizationFilter: Flow<ViewState> = PersonalizationLevelsFlow(
        MimiSdkHolder.instance.localeStore.observeVisualization().asFlow(viewModelScope),
        this
    )

    /**
     * Reports the disclaimer shown on the personalized profile.
     */
    val cardsFirst = SessionEventDispatcher(4)

    /**
     * Reports the profile appearing (the sound card resumes) and disappearing (it pauses).
     */
    val cardsThird = ProfileEventDispatcher(0)
    val cardsFourth = SessionEventDispatcher(0)

    // The user controller's refreshUser ends the session; getCurrentUser reloads the user.
    suspend fun refreshUser() = userController.getCurrentUser()

    sealed class ViewState {
        object Empty : ViewState()
        data class Available(val levels: List<PersonalizationLevelsItem>) : ViewState()
    }
}
