package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentProfileWarnCardBinding
import profile.personalized.PersonalizedProfileViewModel
import app.ui.cards.BaseCardFragment
import app.ui.cards.PendingVerificationVisibilityHandler
import app.ui.feedback.ViewHelper.setThrottledClick
import signup.result.startEmailApp

class VerifyEmailCardFragment : BaseCardFragment(R.layout.mimi_fragment_profile_warn_card) {

  private val binding by viewBinding(MimiFragmentProfileWarnCardBinding::bind)
  private val viewModel by activityViewModels<PersonalizedProfileViewModel>()

  override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
    super.onViewCreated(v, savedInstanceState)
    // Hide this card by default
    v.visibility = View.GONE

    binding.also {
      it.icon.setImageResource(R.drawable.mimi_ic_email)
      it.message.setText(R.string.mimi_profile_state_general_authverification_prompt)
    }

    // The whole card, not just a button, takes the tap, throttled by the same interval as the
    // other cards; it opens the e-mail app.
    v.setThrottledClick(BaseCardFragment.DEFAULT_ARGS) {
      requireContext().startEmailApp()
    }

    // The card stays hidden until pendingVerification emits. From then on the handler controls its
    // visibility for the view's lifetime.
    viewModel.pendingVerification.observe(viewLifecycleOwner, Observer(PendingVerificationVisibilityHandler(v)))
  }
}
