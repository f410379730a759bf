/*
 * Content section for the sign-up welcome step, giving its layout resource to the keyboard-aware
 * base section.
 */
package io.mimi.sdk.authflow.step.signup.welcome

import android.view.View
import androidx.annotation.LayoutRes
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

internal class SignUpWelcomeContentSection(view: View) : BaseKeyboardAwareContentSection(view) {

    @LayoutRes
    override val layoutResId = R.layout.mimi_content_signup_welcome
}
