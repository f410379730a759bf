/*
 * Supplies a launcher card container with its layout id, its container id and a view model shared
 * with the host activity. The view model has two reassignable fragment classes.
 * defaultFragmentClass returns the first and onboardingFragmentClass returns the second.
 */
package io.mimi.sdk.profile

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.onboarding.OnboardingProfileLauncherFragment
import profile.flow.ProfileContainerFragment
import profile.flow.ProfileRootViewModel
import profile.personalized.PersonalizedProfileLauncherCardFragment
import kotlin.reflect.KClass

@Keep
class MimiProfileLauncher : ProfileContainerFragment(R.layout.mimi_fragment_launcher_card_container) {
    override val containerViewModel: CardContainerViewModel by activityViewModels()
    override val containerId: Int = R.id.mimiLauncherCardContainer

    class CardContainerViewModel : ProfileRootViewModel() {
        /**
         * Read fresh by the getters on each access, so a reassignment changes every later read,
         * including reads from other fragments of the activity.
         */
        var firstFragmentClass: KClass<out Fragment> = OnboardingProfileLauncherFragment::class
        var secondFragmentClass: KClass<out Fragment> = PersonalizedProfileLauncherCardFragment::class

        override val defaultFragmentClass: KClass<out Fragment>
            get() = firstFragmentClass

        /**
         * Maps to secondFragmentClass, whose initial value is
         * PersonalizedProfileLauncherCardFragment, not the onboarding class.
         */
        override val onboardingFragmentClass: KClass<out Fragment>
            get() = secondFragmentClass
    }
}
