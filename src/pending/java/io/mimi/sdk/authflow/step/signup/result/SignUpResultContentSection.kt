package io.mimi.sdk.authflow.step.signup.result

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.ActivityIndicatorBinding
import app.ui.binding.ResponseBinding
import app.ui.feedback.LottieStateController
import app.ui.feedback.LottieStateController.AnimationState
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
        LottieStateController(
            animationView = resultBinding.activityIndicatorIv,
            offlineRes = R.raw.mimi_lot_nointernet,
        )
    }

    var stateCallback: ((code: Int) -> Any)? = null

    /**
     * Show success
     */
    fun showSuccess() {
        setButtonsVisibility(hideAll = false, success = true)
        // INVISIBLE keeps the title's space, so the message below does not move up.
        resultBinding.titleTv.isInvisible = true
        resultBinding.messageTv.text = view.context.getString(R.string.mimi_signup_complete_prompt_success)

        activityIndicator.setState(AnimationState.SUCCESS, clearOnStop = false)
    }

    /**
     * With hideAll true, all six views are hidden and success is ignored.
     */
    fun setButtonsVisibility(hideAll: Boolean, success: Boolean) = with(binding) {
        arrayOf<View>(
            resultBinding.messageTv,
            openEmailBtn,
            skipBtn,
            tryAgainBtn,
            closeGuidesBinding.closeBtn,
            exitBtn,
        ).forEach {
            it.isInvisible = hideAll
        }

        // The loop has made everything visible; isVisible false means GONE. messageTv and closeBtn
        // stay visible in both outcomes.
        if (!hideAll) {
            // the result decides which buttons are offered
            exitBtn.isVisible = !success
            tryAgainBtn.isVisible = !success
            openEmailBtn.isVisible = success
            skipBtn.isVisible = success
        }
    }
}
