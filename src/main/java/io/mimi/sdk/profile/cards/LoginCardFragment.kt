/*
 * Shows a login card whose visibility follows a flow from an activity-scoped profile view model.
 * Tapping its button records a login through a fragment-scoped view model, then posts an AUTH_FLOW
 * event to the activity-scoped FlowViewModel.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.cards.BaseCardFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.flow.FlowType
import app.flow.FlowViewModel
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentLoginCardBinding
import profile.personalized.PersonalizedProfileViewModel
import app.onboarding.LogForwardingViewModelB
import app.ui.feedback.ViewHelper.setThrottledClick

class LoginCardFragment: BaseCardFragment(R.layout.mimi_fragment_login_card) {

    /**
     * Activity-scoped, so the posted auth event goes to the FlowViewModel instance shared with the
     * host activity.
     */
    private val loginViewModel by activityViewModels<FlowViewModel>()
    private val cardViewModel by activityViewModels<PersonalizedProfileViewModel>()
    private val binding by viewBinding(MimiFragmentLoginCardBinding::bind)
    /**
     * Scoped to this fragment, unlike the two view models above.
     */
    private val sessionViewModel: LogForwardingViewModelB by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card is shown while the flow emits true and gone otherwise
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            cardViewModel.hideAccountCards.collect { shown ->
                view.isVisible = shown
            }
        }
        val logInBtn = binding.logInBtn

        // The login is tracked before the auth event is posted.
        logInBtn.setThrottledClick(BaseCardFragment.DEFAULT_ARGS) {
            sessionViewModel.trackLogin("LoginCardFragment")
            loginViewModel.postEvent(FlowType.AUTH_FLOW)
        }
    }
}
