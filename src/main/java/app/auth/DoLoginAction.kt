package app.auth

import io.mimi.sdk.authflow.step.login.LoginContentSection

/**
 * Reads both fields at click time and passes the raw text to submitCallback.
 */
internal class DoLoginAction(private val section: LoginContentSection) : () -> Unit {
    override fun invoke() {
        val email = section.binding.loginEmail.text.toString()
        val password = section.binding.loginPassword.text.toString()
        section.submitCallback?.invoke(email, password)
    }

}
