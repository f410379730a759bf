/*
 * Card fragment that asks for a birth year with a number picker and wires a throttled quick-save
 * button to an action that receives this fragment. The binding and both view models are exposed so
 * that action can reach them. The fragment-scoped view model lives only as long as this card.
 * showBtnLoadProgress swaps the button for a Lottie progress view while work runs, and back again
 * afterwards.
 */
package io.mimi.sdk.profile.cards

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.onboarding.EstimateHearingAnalyticsViewModel
import app.ui.cards.BaseCardFragment
import app.ui.cards.EstimateQuicklySaveAction
import app.ui.feedback.LottieStateController
import app.ui.feedback.ViewHelper.setThrottledClickAction
import com.airbnb.lottie.LottieAnimationView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.mimi.sdk.profile.R
import io.mimi.sdk.profile.databinding.MimiFragmentEstimateHearingCardBinding
import kotlinx.coroutines.launch
import profile.flow.MimiProfileViewModel
import java.util.Calendar

internal class EstimateHearingCardFragment : BaseCardFragment(R.layout.mimi_fragment_estimate_hearing_card) {

  internal val binding by viewBinding(MimiFragmentEstimateHearingCardBinding::bind)

  internal val estimateViewModel by viewModels<EstimateHearingAnalyticsViewModel>()

  /**
   * Activity-scoped, so the same instance is shared with other fragments of the hosting activity.
   */
  val profileViewModel by activityViewModels<MimiProfileViewModel>()

  // Birth year picker range: (min, initial, max)
  private val yearRange = run {
    // Evaluated once when the fragment is constructed, so the range stays fixed for this
    // instance's lifetime.
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    Triple(currentYear - 100, currentYear - 30, currentYear - 10)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      numberPicker.apply {
        // Min and max are set before value so the initial year lies inside the range and is not
        // clamped by NumberPicker.
        minValue = yearRange.first
        maxValue = yearRange.third
        value = yearRange.second
      }
      saveEstimateQuickly.setThrottledClickAction(EstimateQuicklySaveAction(this@EstimateHearingCardFragment))
    }
  }

  fun showBtnLoadProgress(actionButton: Button, progress: LottieAnimationView, show: Boolean) {
    // The hidden button stays INVISIBLE and keeps its layout space, while the hidden progress view
    // is GONE.
    actionButton.visibility = View.VISIBLE.takeIf { !show } ?: View.INVISIBLE
    progress.visibility = View.VISIBLE.takeIf { show } ?: View.GONE
    if (show) {
      lifecycleScope.launch {
        // A new controller is created on each show; it runs inside lifecycleScope and ends with
        // the view's owner.
        val estimateQuicklyProgressIndicator = LottieStateController(progress)
        estimateQuicklyProgressIndicator.setState(
          LottieStateController.AnimationState.RUNNING,
          false
        )
      }
    } else {
      // Hiding also clears the animation's drawable.
      progress.setImageDrawable(null)
    }
  }
}
