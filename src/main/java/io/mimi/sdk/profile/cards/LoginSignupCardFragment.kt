/*
 * Shows a card with sign-up and log-in buttons, visible only while the activity-shared profile
 * view model's flag is true. Each click is throttled, records a tracking call tagged with this
 * fragment's name, then posts a flow type to the activity-shared FlowViewModel.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.cards.BaseCardFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.ui.feedback.ViewHelper.setThrottledClick
import app.flow.FlowType
import app.flow.FlowViewModel
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentLoginSignupCardBinding
import app.onboarding.LogForwardingViewModelD
import profile.personalized.PersonalizedProfileViewModel

class LoginSignupCardFragment : BaseCardFragment(R.layout.mimi_fragment_login_signup_card) {

    /**
     * Activity-scoped, so posted events reach every observer of the host activity's instance.
     */
    private val flowViewModel by activityViewModels<FlowViewModel>()
    private val cardViewModel by activityViewModels<PersonalizedProfileViewModel>()
    /**
     * Scoped to this fragment, unlike the other two view models.
     */
    private val accountViewModel by viewModels<LogForwardingViewModelD>()
    private val binding by viewBinding(MimiFragmentLoginSignupCardBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the view is at least started, so each false emission hides
        // the whole card with GONE.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            cardViewModel.showAccountCards.collect {
                view.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        binding.run {
            val positive = registerSignUpBtn
            val negative = registerLogInBtn

            // Both buttons share one throttle setting.
            val throttler = BaseCardFragment.DEFAULT_ARGS
            positive.setThrottledClick(throttler) {
                val locationSource = "LoginSignupCardFragment"
                accountViewModel.delegate.trackSignUp(locationSource)
                flowViewModel.postEvent(FlowType.SIGNUP_FLOW)
            }

            negative.setThrottledClick(throttler) {
                // Only log-in sends the buffer, before tracking and posting.
                accountViewModel.buffer.send()
                val locationSource = "LoginSignupCardFragment"
                accountViewModel.delegate.trackLogin(locationSource)
                flowViewModel.postEvent(FlowType.AUTH_FLOW)
            }
        }
    }
}
