/*
 * Shows a card prompting the user to retake the hearing test, visible only while the
 * activity-shared profile state reports test results. Tapping its button records a tracking event
 * on a fragment-scoped tracker, then posts the test-flow event to the activity-shared flow model.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.cards.BaseCardFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.ui.feedback.ViewHelper.setThrottledClick
import app.flow.FlowType
import app.flow.FlowViewModel
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentRefreshHearingIdCardBinding
import app.onboarding.TrackedOnboardingViewModel
import profile.personalized.PersonalizedProfileViewModel

internal open class RefreshYourHearingIdCardFragment :
    BaseCardFragment(R.layout.mimi_fragment_refresh_hearing_id_card) {

    /**
     * Activity-scoped, so the posted event reaches whatever observes this model in the host
     * activity.
     */
    private val cardViewModel: FlowViewModel by activityViewModels()
    private val testResultsViewModel: PersonalizedProfileViewModel by activityViewModels()

    // tracker
    private val renewViewModel: TrackedOnboardingViewModel by viewModels()

    private val binding by viewBinding(MimiFragmentRefreshHearingIdCardBinding::bind)

    /**
     * Final, so subclasses of this open card cannot replace this wiring.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshHearingIDSubtitle.text =
            resources.getString(R.string.mimi_profile_state_personalize_card_hearingidreminder_message)

        // the card is only shown once the user has test results
        testResultsViewModel.accountCardsState.observe(viewLifecycleOwner) { hasTestResults ->
            view.visibility = if (hasTestResults) View.VISIBLE else View.GONE
        }

        // The click is throttled, so rapid taps don't post the test-flow event repeatedly.
        binding.renewTestBtn.setThrottledClick(BaseCardFragment.DEFAULT_ARGS) {
            renewViewModel.trackLogout("RefreshYourHearingIdCardFragment") // tracking
            // Posted after tracking, so the event is recorded before the flow starts.
            cardViewModel.postEvent(FlowType.TEST_FLOW)
        }
    }
}
