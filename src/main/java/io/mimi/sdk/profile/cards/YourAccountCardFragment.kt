/*
 * Shows the signed-in user's email in a profile card and opens an account portal in a Custom Tab
 * when its button is tapped. User state comes from an activity-scoped view model and drives both
 * the card's visibility and its email text. A tap first logs an analytics event, then launches the
 * portal URL.
 */
package io.mimi.sdk.profile.cards

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.config.MimiSdkHolder
import app.analytics.events.ProfileLaunchAccountPortalTrackingEvent
import io.mimi.sdk.profile.R.layout
import io.mimi.sdk.profile.databinding.MimiFragmentYourAccountCardBinding
import io.mimi.sdk.ux.R.attr
import profile.personalized.PersonalizedProfileViewModel
import app.onboarding.OnboardingAnalyticsViewModel
import app.ui.cards.BaseCardFragment
import app.ui.feedback.ViewHelper.setThrottledClick
import app.ui.feedback.getThemeColor

class YourAccountCardFragment :
    BaseCardFragment(layout.mimi_fragment_your_account_card) {

    /**
     * Activity-scoped, so this card reads the same user state as other fragments in the activity.
     */
    private val viewModel by activityViewModels<PersonalizedProfileViewModel>()
    private val trackingViewModel by viewModels<OnboardingAnalyticsViewModel>()
    private val binding by viewBinding(MimiFragmentYourAccountCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card is only shown for signed-in, non-anonymous users
        viewModel.userLiveData.observe(viewLifecycleOwner) { it ->
            view.isVisible = it != null && !it.anonymous
            // A null user shows "-", though the card is hidden in that case anyway.
            binding.emailView.text = it?.email ?: "-"
        }

        // Throttled, so repeated taps within the throttle interval don't open several tabs or log
        // duplicate events.
        binding.manageAccountBtn.setThrottledClick(BaseCardFragment.DEFAULT_ARGS) {
            // The event is logged before the tab opens, tagged with this card as sender.
            trackingViewModel.analytics.analyticsService.track(
                ProfileLaunchAccountPortalTrackingEvent(properties = listOf("sender" to "YourAccountCardFragment").toMap())
            )
            val context = requireContext()
            // ORing with Color.BLACK (0xFF000000) forces full alpha while keeping RGB, e.g.
            // 0x00336699 becomes 0xFF336699.
            CustomTabsIntent.Builder().setToolbarColor(
                getThemeColor(context, attr.mimiForegroundColorNormal) or Color.BLACK
            ).build().launchUrl(context, MimiSdkHolder.networkStore.getAuthUri())
        }
    }
}
