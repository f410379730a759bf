/*
 * Contract for checking an email and a password together; the result says which of the two inputs
 * passed.
 */
package app.auth

interface CredentialValidator {
    fun validate(emailInput: String, passwordInput: String): ValidationResult

    sealed class ValidationResult {
        object EmailValidResult : ValidationResult()
        object BothValidResult : ValidationResult()
        object PasswordValidResult : ValidationResult()
        object NeitherValidResult : ValidationResult()
    }
}
