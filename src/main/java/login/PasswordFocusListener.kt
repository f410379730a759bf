package login

import android.view.View
import app.signup.databinding.SignInBinding
import app.text.isValidEmail
import login.LoginFragment.Companion.getViewModel

/**
 * When the password field gains focus, the typed email is checked: an invalid address shows the
 * user-not-exist message under the email field, a valid one clears it.
 */
class PasswordFocusListener(
    private val binding: SignInBinding,
    private val fragment: LoginFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val viewModel = fragment.getViewModel()
            if (binding.emailInput.text.toString().isValidEmail()) {
                viewModel.email.set(null)
            } else {
                viewModel.email.set(viewModel.userNotExistMessage)
            }
        }
    }
}
