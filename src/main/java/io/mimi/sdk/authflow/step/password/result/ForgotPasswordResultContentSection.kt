/*
 * Gives the forgot-password result step its layout and holds the binding from which a Lottie
 * indicator controller is built.
 */
package io.mimi.sdk.authflow.step.password.result

import android.view.View
import app.ui.binding.ActivityIndicatorBinding
import app.ui.feedback.LottieStateController
import com.airbnb.lottie.LottieAnimationView
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseContentSection

/**
 * Forgot password result step content section.
 *
 * @param view The content view.
 */
internal class ForgotPasswordResultContentSection(
    view: View,
) : BaseContentSection(view) {

    override val layoutResId = R.layout.mimi_content_forgot_password_result

    lateinit var resultBinding: ActivityIndicatorBinding
    /**
     * Built on first access, so resultBinding must be set by then. The cast fails if loadingView
     * is not a LottieAnimationView.
     */
    val activityIndicator by lazy {
        LottieStateController(
            imageView = resultBinding.loadingView as LottieAnimationView,
        )
    }
}
