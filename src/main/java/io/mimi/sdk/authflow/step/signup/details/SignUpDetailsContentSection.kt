package io.mimi.sdk.authflow.step.signup.details

import android.view.View
import app.ui.binding.InputFormBinding
import com.google.android.material.textfield.TextInputLayout
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

/**
 * Signup details content section.
 *
 * @param view The content view.
 */
internal class SignUpDetailsContentSection(
    view: View,
) : BaseKeyboardAwareContentSection(view) {

    override val layoutResId = R.layout.mimi_content_signup_name_email

    lateinit var binding: InputFormBinding

    var submitCallback: ((firstName: String, email: String) -> Any)? = null

    /**
     * Shows the given error message on the email field.
     */
    fun showEmailError(errorRes: Int) {
        // errorRes must be a string resource id; getString throws Resources.NotFoundException for
        // an unknown id.
        (binding.fieldContainer as TextInputLayout).error = view.context.getString(errorRes)
    }
}
