/*
 * Checks login credentials by running the email through an EmailResolver and the password through
 * PasswordRules, then folding both flags into one ValidationResult.
 */
package app.auth

import app.lookup.Resolver
import app.validation.EmailResolver
import validation.PasswordRules

internal class CredentialValidatorImpl : CredentialValidator {

    private val emailChecker: Resolver = EmailResolver()

    override fun validate(emailInput: String, passwordInput: String): CredentialValidator.ValidationResult {
        // Email counts as valid only for a Missing resolution (no fault found in it).
        val isEmailValid = emailChecker.resolve(emailInput) == Resolver.Resolution.Missing
        val isPasswordValid = PasswordRules.isValid(passwordInput)

        // Branch order matters: both-valid is tested first, so a valid pair never falls to
        // PasswordValidResult. For example, a bad email with a good password gives
        // PasswordValidResult.
        return when {
            isEmailValid && isPasswordValid -> CredentialValidator.ValidationResult.BothValidResult
            isPasswordValid -> CredentialValidator.ValidationResult.PasswordValidResult
            isEmailValid -> CredentialValidator.ValidationResult.EmailValidResult
            else -> CredentialValidator.ValidationResult.NeitherValidResult
        }
    }
}
