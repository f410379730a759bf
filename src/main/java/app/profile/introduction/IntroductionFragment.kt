/*
 * Shows the onboarding introduction screen, wires its action button and reports the screen to
 * analytics on each resume. While resumed, it also listens for forced log-out events from the
 * activity-wide view model. When one arrives, it asks that view model to resolve.
 */
package app.profile.introduction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.onboarding.UserForcedLogOutViewModel
import app.ui3.DialogActionClickListener
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.mimi.sdk.profile.R
import kotlinx.coroutines.launch
import profile.flow.ContextHolder
import profile.flow.ForcedLogOutCollector
import profile.flow.ForcedLogOutState

class IntroductionFragment : Fragment(R.layout.mimi_fragment_introduction) {

  /**
   * Built lazily from the fragment's view by BindingFactory, so it is only usable after the view
   * exists.
   */
  private val binding by viewBinding(BindingFactory)
  private val introViewModel: IntroductionViewModel by viewModels()
  /**
   * Scoped to the host activity, so other fragments of that activity share this instance and its
   * forced log-out flow.
   */
  private val profileViewModel: UserForcedLogOutViewModel by activityViewModels()

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning to the screen reports it again; with the flag off, an
    // error is logged instead.
    introViewModel.let { vm ->
      if (vm.showProfileOnboarding) {
        vm.tracker.reportShowIntro(true)
      } else {
        vm.log.e("Introduction screen tracking should not occur when showProfileOnboardingIntroduction=false", null)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.action.setOnClickListener(DialogActionClickListener(this, 9))

    val forcedLogOutCollector = ForcedLogOutState(profileViewModel.forcedLogOutFlow, ContextHolder(requireContext()))
    // Collect only while the fragment is resumed
    viewLifecycleOwner.lifecycleScope.launch {
      // Each return to RESUMED starts a fresh collection, and leaving it cancels the current one.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        forcedLogOutCollector.userForcedLogOutEventFlow.collect(
          ForcedLogOutCollector(forcedLogOutCollector) {
            // Launched in the view model's scope, so resolve keeps running even if this view's
            // scope is cancelled.
            profileViewModel.viewModelScope.launch { profileViewModel.resolve() }
          }
        )
      }
    }
  }

  companion object {
    val TAG = IntroductionFragment::class.java.name
  }
}
