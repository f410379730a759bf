/*
 * Marks the agreement as checked in the fragment's view model, then submits the login.
 */
package login

import login.LoginFragment.Companion.getViewModel

class SubmitLoginAction(
    private val fragment: LoginFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.getViewModel().agreementChecked.set(true)
        fragment.submitLogin()
    }
}
