/*
 * Shows a card that starts the hearing test flow and hides itself whenever the profile's
 * account-cards state is true. Tapping its button logs through the card's own view model, posts
 * the test flow to the flow view model, then sends that view model's buffer.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.cards.BaseCardFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.ui.feedback.ViewHelper.setThrottledClick
import app.flow.FlowType
import app.flow.FlowViewModel
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentCompleteHearingIdCardBinding
import app.onboarding.LogForwardingViewModelB
import profile.personalized.PersonalizedProfileViewModel

open class CompleteHearingIdCardFragment :
    BaseCardFragment(R.layout.mimi_fragment_complete_hearing_id_card) {
    /**
     * Activity-scoped, so other fragments of the same activity get this same view model and its
     * state.
     */
    private val hearingViewModel by activityViewModels<PersonalizedProfileViewModel>()
    private val testFlowViewModel by activityViewModels<FlowViewModel>()
    private val cardViewModel by viewModels<LogForwardingViewModelB>()
    private val binding by viewBinding(MimiFragmentCompleteHearingIdCardBinding::bind)

    /**
     * Final, so subclasses of this open class cannot replace the setup below.
     */
    final override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        hearingViewModel.accountCardsState.observe(viewLifecycleOwner) {
            // A true value hides the whole card, and false shows it again.
            view.isVisible = !it
        }

        binding.run {
            testEarsBtn.setThrottledClick(BaseCardFragment.DEFAULT_ARGS) {
                cardViewModel.delegate.trackLogout("CompleteHearingIdCardFragment")
                testFlowViewModel.postEvent(FlowType.TEST_FLOW)
                cardViewModel.buffer.send()
            }
            subtitle.text = resources.getString(R.string.mimi_profile_state_personalize_card_hearingidprogress_estimated_message)
        }
    }
}
