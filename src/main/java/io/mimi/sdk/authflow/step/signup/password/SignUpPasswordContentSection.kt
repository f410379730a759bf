/*
 * Gives the signup password step its layout, keyboard-aware behavior and a callback for username
 * and password. Its binding is nullable, not lateinit, so each use needs a null check.
 */
package io.mimi.sdk.authflow.step.signup.password

import android.view.View
import app.ui.binding.InputFormBinding
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

/**
 * Signup password content section.
 *
 * @param view The content view.
 */
internal class SignUpPasswordContentSection(
    view: View,
) : BaseKeyboardAwareContentSection(view) {

    override val layoutResId = R.layout.mimi_content_signup_password

    var submitCallback: ((username: String, password: String) -> Any)? = null

    var binding: InputFormBinding? = null
}
