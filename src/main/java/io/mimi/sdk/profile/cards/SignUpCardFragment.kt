/*
 * Shows a sign-up card whose visibility follows a flag from the activity-shared profile view
 * model, and starts the sign-up flow when its button is tapped. Tapping first records a tracking
 * event, then posts the sign-up flow to the activity-shared flow view model.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.flow.FlowType
import app.flow.FlowViewModel
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentSaveHearingIdSignupCardBinding
import profile.personalized.PersonalizedProfileViewModel
import app.onboarding.TrackedLauncherViewModel
import app.ui.cards.BaseCardFragment
import app.ui.feedback.ViewHelper.setThrottledClick

class SignUpCardFragment : BaseCardFragment(R.layout.mimi_fragment_save_hearing_id_signup_card) {

  private val binding by viewBinding(MimiFragmentSaveHearingIdSignupCardBinding::bind)
  private val flowViewModel by activityViewModels<FlowViewModel>()
  private val visibilityViewModel  by activityViewModels<PersonalizedProfileViewModel>()
  private val trackingViewModel by viewModels<TrackedLauncherViewModel>()

  override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
    super.onViewCreated(v, savedInstanceState)
    // Scoped to the view's lifecycle, so collection pauses below STARTED and is cancelled when the
    // view is destroyed, never touching a dead view.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      visibilityViewModel.showSignUpCard.collect {
        // GONE rather than INVISIBLE, so a hidden card takes no space in its container.
        v.visibility = if (it) View.VISIBLE else View.GONE
      }
    }

    // Uses the throttle shared by the cards, which keeps rapid taps from posting the sign-up flow
    // repeatedly.
    binding.signupCardBtn.setThrottledClick(BaseCardFragment.DEFAULT_ARGS) {
        trackingViewModel.trackSignUp("SignUpCardFragment")
        flowViewModel.postEvent(FlowType.SIGNUP_FLOW)
    }
  }
}
