/*
 * Declares a suspending operation that requests a password reset for an email.
 */
package app.session

interface PasswordResetService {
    suspend fun resetPassword(email: String)
}
