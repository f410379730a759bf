/*
 * Turns user changes and onboarding-completion signals into a stream of root screen states for the
 * profile. Two filtered views of the user stream become OnboardingShown (no user, not loading) or
 * OnboardingDismissed (non-anonymous user). These merge with events posted by
 * notifyAnonUserOnboardingComplete, and each event is mapped to a screen from the personalization
 * flag and the current user. The stream starts with a screen computed from the current user, is
 * shared eagerly with a replay of one, and drops repeats before logging.
 */
package profile.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.MimiSdkHolder
import app.observable.asFlow
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * View model deciding which root screen of the profile is shown.
 */
internal class MimiProfileViewModel : ViewModel() {
    internal val log by Log
    val userController = MimiSdkHolder.instance.networkStore
    val personalizationEnabled = MimiSdkHolder.instance.configuration.mimiOnboardingConfiguration.showProfileOnboardingIntroduction

    /**
     * Each filtered flow converts observeUser() to a flow separately, so each keeps its own
     * subscription in viewModelScope.
     */
    private val onboardingFlow = NonLoadingUserFlow(userController.observeUser().asFlow(viewModelScope), this)
        .map { OnboardingEvent.OnboardingShown }
    private val profileFlow = LoggedInUserFlow(userController.observeUser().asFlow(viewModelScope), this)
        .map { OnboardingEvent.OnboardingDismissed }
    private val onboardingEvents = MutableSharedFlow<OnboardingEvent>()

    // maps every navigation event to the root screen shown next
    private val navigationFlow = merge(onboardingFlow, profileFlow, onboardingEvents)
        .map { event ->
            when (event) {
                is OnboardingEvent.OnboardingShown ->
                    if (personalizationEnabled) RootScreenState.IntroScreenState else RootScreenState.MainScreenState
                else ->
                    if (isPersonalizationNeeded) RootScreenState.PersonalizationScreenState(personalizationEnabled) else RootScreenState.MainScreenState
            }
        }

    /**
     * Eager sharing starts collecting the merged flow when the view model is built, and the replay
     * of one gives late subscribers the latest screen; distinctUntilChanged and logging run per
     * subscriber, after sharing.
     */
    val rootScreenFlow = navigationFlow
        .onStart {
            emit(
                when {
                    // Personalization takes priority over the intro. For example, a user with
                    // personalization enabled gets PersonalizationScreenState(true), not IntroScreenState.
                    isPersonalizationNeeded -> RootScreenState.PersonalizationScreenState(personalizationEnabled)
                    personalizationEnabled -> RootScreenState.IntroScreenState
                    else -> RootScreenState.MainScreenState
                }
            )
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
        .distinctUntilChanged()
        .onEach {
            log.debug { "MimiProfileViewModel - Root Screen State: $it" }
        }

    /**
     * Launched because emit suspends; the share started eagerly is already collecting the merged
     * flow, so the event reaches the navigation mapping.
     */
    fun notifyAnonUserOnboardingComplete() {
        viewModelScope.launch {
            onboardingEvents.emit(OnboardingEvent.OnboardingCompleted)
        }
    }

    /**
     * Object states compare by identity, and PersonalizationScreenState compares by its flag,
     * which is what distinctUntilChanged uses.
     */
    internal sealed class RootScreenState {
        object IntroScreenState : RootScreenState()
        object MainScreenState : RootScreenState()
        data class PersonalizationScreenState(
            val isIntroductionScreenShown: Boolean
        ) : RootScreenState()
    }

    /**
     * OnboardingCompleted and OnboardingDismissed both fall into the else branch of the navigation
     * mapping, leading to personalization or the main screen.
     */
    internal sealed class OnboardingEvent {
        object OnboardingCompleted : OnboardingEvent()
        object OnboardingShown : OnboardingEvent()
        object OnboardingDismissed : OnboardingEvent()
    }

    // true when a user exists that is not an anonymous user without a year of birth
    internal val isPersonalizationNeeded: Boolean
        get() =
            userController.observeUser().currentValue().value
                .let { user -> user != null && !(user.anonymous && user.yearOfBirth == null) }

}
