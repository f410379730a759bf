/*
 * Compares a password with its repeated entry and yields one of three results: mismatch, invalid
 * or success.
 */
package signup

interface PasswordValidator {

    fun validate(password: String, passwordAgain: String):ValidationResult

    sealed class ValidationResult {
        object MismatchResult : ValidationResult()
        object InvalidResult : ValidationResult()
        object SuccessResult : ValidationResult()
    }
}
