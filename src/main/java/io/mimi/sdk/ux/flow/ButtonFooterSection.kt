/*
 * Drives a footer holding a Next Button and a Lottie progress indicator, using StepSectionKind as
 * a three-way state. Header shows an enabled button, Content shows a disabled one, and Footer
 * hides the button and runs the indicator. setNextEnabled maps its boolean onto the first two
 * states. showState routes those two through setButtonEnabled. Views are looked up by id on every
 * call and never cached.
 */
package io.mimi.sdk.ux.flow

import android.view.View
import android.widget.Button
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.feedback.LottieStateController
import app.ui.feedback.ViewHelper
import com.airbnb.lottie.LottieAnimationView
import io.mimi.sdk.ux.R
import io.mimi.sdk.ux.flow.view.FooterSection
import stepui.StepSectionKind

/**
 * Footer section with a styled Button. Provides `setButtonEnabled` for
 * manual state control and extends `FooterSection`.
 */
class ButtonFooterSection(view: View) : FooterSection(view) {

  override val layoutResId = R.layout.mimi_view_footer_next

  override fun setNextText(title: String) {
    view.findViewById<Button>(R.id.buttonNext)
      .apply { text = title }
  }

  /**
   * The listener is attached through ViewHelper's setThrottledClickAction extension, which the
   * with block brings into scope.
   */
  override fun setOnNextClickListener(listener: () -> Unit) {
    view.findViewById<Button>(R.id.buttonNext)
      .apply { with(ViewHelper) { setThrottledClickAction(listener) } }
  }

  override fun setNextEnabled(enabled: Boolean) {
    // true maps to Header and false to Content, so the Footer (loading) state is reached only by
    // calling showState directly.
    showState(if (enabled) StepSectionKind.Header else StepSectionKind.Content)
  }

  /**
   * Explicitly set button enabled state, bypassing StepSectionKind mapping.
   * Hides the progress indicator and shows the Button with the given state.
   */
  fun setButtonEnabled(enabled: Boolean) {
    view.findViewById<LottieAnimationView>(R.id.progressIndicatorNext)
      .apply {
        isGone = true
        // This also drops the indicator's drawable while it is hidden.
        setImageDrawable(null)
      }
    view.findViewById<Button>(R.id.buttonNext)
      .apply {
        isVisible = true
        isEnabled = enabled
      }
  }

  internal fun showState(state: StepSectionKind) {
    when (state) {
      is StepSectionKind.Header -> {
        setButtonEnabled(true)
      }
      is StepSectionKind.Content -> {
        setButtonEnabled(false)
      }
      is StepSectionKind.Footer -> {
        view.findViewById<Button>(R.id.buttonNext)
          .apply {
            // The button is made invisible rather than gone, so it keeps its layout space while
            // the indicator shows in its place.
            isInvisible = true
          }
        val progressIndicator = view.findViewById<LottieAnimationView>(R.id.progressIndicatorNext)
          .apply {
            isVisible = true
          }
        LottieStateController(progressIndicator)
          .setState(LottieStateController.AnimationState.RUNNING, false)
      }
    }
  }
}
