/*
 * Gives the forgot-password step its layout and keyboard-aware base behavior. Its two bindings are
 * nullable and stay null until assigned, so readers must check them.
 */
package io.mimi.sdk.authflow.step.password.input

import android.view.View
import app.ui.binding.AuthCloseBinding
import app.ui.binding.ErrorBinding
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

/**
 * Forgot password step content section.
 *
 * @param view The content view.
 */
internal class ForgotPasswordContentSection(
    view: View,
) : BaseKeyboardAwareContentSection(view) {

    override val layoutResId = R.layout.mimi_content_forgot_password

    var contentBinding: ErrorBinding? = null
    var closeBinding: AuthCloseBinding? = null
}
