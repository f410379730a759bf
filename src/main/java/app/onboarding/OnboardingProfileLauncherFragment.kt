/*
 * Onboarding card fragment on top of ProfileLauncherFragment; both the whole card and its create
 * button open the profile through the inherited showProfileActivity.
 */
package app.onboarding

import android.os.Bundle
import app.ui.feedback.ViewHelper.setThrottledClickAction
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentOnboardingProfileLauncherCardBinding
import profile.flow.ProfileLauncherFragment

/**
 * Onboarding card whose card and button both open the profile.
 */
internal class OnboardingProfileLauncherFragment : ProfileLauncherFragment(R.layout.mimi_fragment_onboarding_profile_launcher_card) {

    /**
     * The binding is tied to the fragment's view, so it is only usable while that view exists.
     */
    private val binding by viewBinding(MimiFragmentOnboardingProfileLauncherCardBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both views use the same throttled click helper and target, so tapping either one takes
        // the same path.
        with(binding) {
            onboardingCard.setThrottledClickAction(::showProfileActivity)
            createHearingIdBtn.setThrottledClickAction(::showProfileActivity)
        }
    }
}
