/*
 * Holds the login form's bindings and switches it between input and loading states. showLoading
 * and hideLoading both go through setLoading, which swaps the activity indicator with the email,
 * password and button views, then start or clear the Lottie animation. The error methods put
 * resource text on the field wrappers. The binding is lateinit, so it must be assigned before any
 * method here runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package io.mimi.sdk.authflow.step.login

import android.view.View
import androidx.core.view.isInvisible
import app.ui.binding.CardMessageBinding
import app.ui.binding.ErrorBinding
import app.ui.binding.LoginBinding
import app.ui.feedback.LottieStateController
import app.ui.feedback.LottieStateController.AnimationState
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

/**
 * Login step content section.
 *
 * @param view The content view.
 */
internal class LoginContentSection(
    view: View,
) : BaseKeyboardAwareContentSection(view) {

    override val layoutResId = R.layout.mimi_content_login

    lateinit var binding: LoginBinding

    var contentBinding: ErrorBinding? = null
    var footerBinding: CardMessageBinding? = null

    /**
     * Takes the entered email and password; its return value is typed Any and is not used by this
     * class.
     */
    var submitCallback: ((email: String, password: String) -> Any)? = null

    /**
     * Shows the email validation error.
     */
    fun showEmailError() {
        binding.loginEmailWrapper.error = view.context.getString(R.string.mimi_validation_error_email)
    }

    fun showPasswordError() {
        binding.loginPasswordWrapper.error = view.context.getString(R.string.mimi_login_password_field_error)
    }

    fun showLoading() {
        setLoading(loading = true)
        // Each call wraps the indicator in a new controller, so no controller is kept between
        // showLoading and hideLoading.
        LottieStateController(binding.activityIndicator).setState(AnimationState.RUNNING, stopAfterLoop = true)
    }

    fun hideLoading() {
        setLoading(loading = false)
        val controller = LottieStateController(binding.activityIndicator)
        controller.state = null
        // Removing the drawable leaves the indicator blank rather than frozen on its last frame.
        controller.imageView.setImageDrawable(null)
    }

    fun setLoading(loading: Boolean) {
        // the indicator and the form fields are never visible together
        binding.activityIndicator.isInvisible = !loading
        arrayOf<View>(
            binding.loginPasswordWrapper,
            binding.loginEmailWrapper,
            binding.loginButton,
            binding.forgotPasswordButton,
        ).forEach {
            // isInvisible keeps each view's layout space, so the form does not shift while
            // loading.
            it.isInvisible = loading
        }
    }
}
