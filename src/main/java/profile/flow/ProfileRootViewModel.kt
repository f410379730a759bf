package profile.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import app.repository.AuthRepository
import app.config.MimiSdkHolder
import kotlin.reflect.KClass

/**
 * View model used by a [ProfileContainerFragment]. It maps the current user to the class of the
 * fragment that the container shows, which is either [onboardingFragmentClass] or
 * [defaultFragmentClass].
 *
 * This view model exposes a "containerClassLiveData" property holding the fragment class that
 * the container should currently show.
 */
abstract class ProfileRootViewModel(userController: AuthRepository = MimiSdkHolder.instance.networkStore) : ProfileBaseViewModel(userController) {

    /**
     * Transformation function used to convert the default user live data object into a simple
     * boolean value that selects the fragment shown in the container.
     */
    private val userStateLiveData =
        userLiveData.map(LoggedInUserMapper()::apply)

    /**
     * Transformation function used to convert the default userStateLiveData into a KClass<out Fragment>
     * based output that is used to detect whether or not the loaded container fragment should be
     * replaced with something else.
     */
    public val containerClassLiveData =
        userStateLiveData.map(RootScreenClassMapper(this)::apply)

    /**
     * Abstract class variable used to store a reference to the Fragment that is used to load
     * when the current user state is outside of onboarding.
     */
    public abstract val defaultFragmentClass: KClass<out Fragment>

    /**
     * Abstract class variable used to store a reference to the onboarding flow.
     */
    public abstract val onboardingFragmentClass: KClass<out Fragment>
}
