package io.mimi.sdk.authflow.step.signup.result

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.ActivityIndicatorBinding
import app.ui.binding.ResponseBinding
import app.ui.feedback.LottieStateController
import app.ui.feedback.LottieStateController.AnimationState
import com.airbnb.lottie.LottieAnimationView
import signup.result.ConfirmationDialogReference
import signup.result.OpenEmailButtonReference
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseContentSection

/**
 * Signup result content section.
 *
 * @param view The content view.
 */
internal class SignUpResultContentSection(
    view: View,
) : BaseContentSection(view) {

    override val layoutResId = R.layout.mimi_content_signup_result

    lateinit var binding: ResponseBinding

    lateinit var resultBinding: ActivityIndicatorBinding

    /**
     * Lazy, so resultBinding must be set before first access; the offline animation is supplied
     * here and nowhere else.
     */
    val activityIndicator by lazy {
        LottieStateController(resultBinding.loadingView as LottieAnimationView)
    }

    /** Leaves the result: null on success, else the error text for the previous step to show. */
    lateinit var close: (code: Int?) -> Unit

    /** Asks before leaving the result without opening the e-mail app. */
    fun exit() {
        ConfirmationDialogReference(this).invoke()
    }

    fun openEmailClient() {
        OpenEmailButtonReference(this).invoke()
    }

    /**
     * Show success
     */
    fun showSuccess() {
        setButtonsVisibility(hideAll = false, success = true)
        // INVISIBLE keeps the title's space, so the message below does not move up.
        resultBinding.titleView.isInvisible = true
        resultBinding.messageView.text = view.context.getString(R.string.mimi_signup_complete_prompt_success)

        activityIndicator.setState(AnimationState.SUCCESS, stopAfterLoop = false)
    }

    /**
     * With hideAll true, all six views are hidden and success is ignored.
     */
    fun setButtonsVisibility(hideAll: Boolean, success: Boolean) = with(binding) {
        arrayOf<View>(
            resultBinding.messageView,
            primaryView,
            secondaryView,
            tertiaryView,
            closeButtonBinding.primaryView,
            button,
        ).forEach {
            it.isInvisible = hideAll
        }

        // The loop has made everything visible; isVisible false means GONE. messageTv and closeBtn
        // stay visible in both outcomes.
        if (!hideAll) {
            // the result decides which buttons are offered
            button.isVisible = !success
            tertiaryView.isVisible = !success
            primaryView.isVisible = success
            secondaryView.isVisible = success
        }
    }
}
