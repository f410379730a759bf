/*
 * Empties the password field, then runs the next action.
 */
package app.auth

import app.ui.binding.LoginBinding

class ClearPasswordAction(private val binding: LoginBinding, private val next: () -> Unit) : () -> Unit {
    override fun invoke() {
        binding.loginPassword.setText("")
        next()
    }

}
