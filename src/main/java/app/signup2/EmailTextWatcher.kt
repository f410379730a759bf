/*
 * Clears the sign-up view model's email field after each edit, but only while
 * userCenterModel.errorMessage is null or empty; the other two callbacks do nothing.
 */
package app.signup2

import android.text.Editable
import android.text.TextWatcher
import com.taltato.user.signup.SignUpViewModel

class EmailTextWatcher(
    private val fragment: SignUpFragment
) : TextWatcher {

    override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // When errorMessage is non-empty, the current email value is kept.
        if (fragment.userCenterModel.errorMessage.get().isNullOrEmpty()) {
            (fragment.viewModel as SignUpViewModel).email.set(null)
        }
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }
}
