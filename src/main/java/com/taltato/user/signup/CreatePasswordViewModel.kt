/*
 * Holds the bound password text, one observable flag per password rule and a strength level.
 * validatePassword recomputes the flags from the current text and derives the strength, so it must
 * run after each change to password for the flags to be current. inputLength is read by the
 * fragment's password-visibility toggle.
 */
package com.taltato.user.signup

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.taltato.user.core.base.BaseUserCenterViewMode
import java.util.regex.Pattern

class CreatePasswordViewModel(application: Application) : BaseUserCenterViewMode(application) {

    val password = ObservableField<String?>()
    val passwordStrength = ObservableField<Int?>(0)
    val inputLength = ObservableInt()
    
    var hasValidLength = ObservableField<Boolean?>(false)
    var hasUppercase = ObservableField<Boolean?>(false)
    var hasLowercase = ObservableField<Boolean?>(false)
    var hasDigit = ObservableField<Boolean?>(false)
    var hasSymbol = ObservableField<Boolean?>(false)

    /**
     * –  Between 8~30 characters long
     * –  At least one punctuation character (\p{Punct})
     * –  At least one lowercase letter.
     * –  At least one uppercased letter.
     * –  At least one digit
     *
     * Updates the rule flags and [passwordStrength]: 0 when empty, 2 when all rules pass, 1 otherwise.
     * */
    fun validatePassword(): Boolean {
        val pwd = password.get()
        // When password is null the flags keep their old values and valid is computed from them,
        // while strength still becomes 0.
        if (pwd != null) {
            hasValidLength.set(pwd.isNotEmpty() && pwd.length in 8..30)
            hasUppercase.set(pwd.isNotEmpty() && pwd.any { Character.isUpperCase(it) })
            hasLowercase.set(pwd.isNotEmpty() && pwd.any { Character.isLowerCase(it) })
            hasDigit.set(pwd.isNotEmpty() && pwd.any { Character.isDigit(it) })
            // \p{Punct} matches ASCII punctuation only, so "€" or "¿" does not count, and find
            // succeeds on the first match anywhere in the text.
            hasSymbol.set(if (pwd.isEmpty()) false else Pattern.compile("\\p{Punct}").matcher(pwd).find())
        }
        val valid = !(hasValidLength.get() != true ||
                hasUppercase.get() != true ||
                hasLowercase.get() != true ||
                hasDigit.get() != true ||
                hasSymbol.get() != true)
        // Example: "Abcdefg1!" has 9 characters, A, lowercase letters, 1 and !, so strength is 2;
        // "abc" fails four rules, giving 1; "" gives 0.
        if (password.get().isNullOrEmpty()) {
            passwordStrength.set(0)
        } else if (valid) {
            passwordStrength.set(2)
        } else {
            passwordStrength.set(1)
        }
        return valid
    }
}
