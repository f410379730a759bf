/*
 * Content section for the completed-test screen that holds view bindings set by callers and drives
 * the bottom action buttons. Both lateinit bindings must be assigned before any method or the lazy
 * animation controller is used, or Kotlin throws UninitializedPropertyAccessException.
 * showActionButton sets the button's text and click handler. The visibility methods switch between
 * VISIBLE and INVISIBLE, so a hidden button keeps its layout space.
 */
package io.mimi.sdk.testflow.steps.testcompleted

import android.view.View
import app.activity.ActivityTestflowBinding
import app.binding2.LinearLayoutButtonsBinding
import app.ui.binding.AuthCloseBinding
import app.ui.feedback.LottieStateController
import app.ui.feedback.ViewHelper.setClickAction
import android.widget.Button
import com.airbnb.lottie.LottieAnimationView
import io.mimi.sdk.testflow.R
import io.mimi.sdk.ux.flow.view.ContentSection

class CompletedContentSection(view: View) : ContentSection(view) {
    override val layoutResId = R.layout.mimi_content_hearing_test_complete
    lateinit var binding: ActivityTestflowBinding
    lateinit var bottomButtonsBinding: LinearLayoutButtonsBinding
    var statusBinding: AuthCloseBinding? = null
    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null
    /**
     * The controller is built on the first read of value; the cast throws ClassCastException if
     * statusImage is not a LottieAnimationView.
     */
    val noInternetAnimation = lazy {
        LottieStateController(binding.statusImage as LottieAnimationView, failureRes = R.raw.mimi_lot_nointernet)
    }

    fun showActionButton(action: () -> Unit, textResId: Int) {
        val binding = bottomButtonsBinding
        binding.actionButton.setText(textResId)
        binding.actionButton.setClickAction(action)
    }

    fun setActionButtonVisible(visible: Boolean) {
        val binding = bottomButtonsBinding
        binding.actionButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setCompactActionButtonVisible(visible: Boolean) {
        val binding = bottomButtonsBinding
        (binding.compactActionButton as Button).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
