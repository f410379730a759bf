/*
 * Clears the recover result after each edit of the email field, but only while the user-center
 * error message is null or empty, so the result stays while an error is shown.
 */
package recoverpassword

import android.text.Editable
import android.text.TextWatcher
import com.taltato.user.recover.RecoverPasswordModel

class EmailTextWatcher(recoverPasswordFragment: RecoverPasswordFragment) : TextWatcher {

    val fragment = recoverPasswordFragment

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (fragment.userCenterModel.errorMessage.get().isNullOrEmpty()) {
            // The cast holds because RecoverPasswordFragment creates a RecoverPasswordModel; any
            // other view model would throw here.
            val model = fragment.viewModel as RecoverPasswordModel
            model.recoverResult.set(null)
        }
    }
}
