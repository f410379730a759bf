package validation

/**
 * Password check of the login form: any entered password is accepted; only an empty one is not.
 */
object PasswordRules {
    fun isValid(password: String): Boolean = password.isNotEmpty()
}
