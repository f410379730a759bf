package signup

import validation.PasswordRules

/**
 * The sign-up password check: a password the password rules refuse is Invalid, a confirmation that
 * differs from it is a Mismatch.
 */
internal class SignUpPasswordValidator : PasswordValidator {
    override fun validate(password: String, passwordAgain: String): PasswordValidator.ValidationResult = when {
        !PasswordRules.isValid(password) -> PasswordValidator.ValidationResult.InvalidResult
        password != passwordAgain -> PasswordValidator.ValidationResult.MismatchResult
        else -> PasswordValidator.ValidationResult.SuccessResult
    }
}
