/*
 * Revalidates the password in CreatePasswordViewModel after every edit to the watched field, while
 * the before-change and during-change callbacks are left empty.
 */
package app.signup2

import android.text.Editable
import android.text.TextWatcher
import com.taltato.user.signup.CreatePasswordFragment
import com.taltato.user.signup.CreatePasswordViewModel

class CreatePasswordTextWatcher(
    private val fragment: CreatePasswordFragment
) : TextWatcher {

    override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }

    /**
     * The fragment's viewModel is cast on every call, so it must be a CreatePasswordViewModel.
     */
    override fun afterTextChanged(s: Editable?) {
        (fragment.viewModel as CreatePasswordViewModel).validatePassword()
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }
}
