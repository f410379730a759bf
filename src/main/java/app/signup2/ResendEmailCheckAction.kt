/*
 * Retries the email check by setting hasError on the sign-up view model and then calling
 * checkEmailInServer, which still honours canRequest.
 */
package app.signup2

import com.taltato.user.signup.SignUpViewModel

class ResendEmailCheckAction(
    private val fragment: SignUpFragment
) : () -> Unit {

    override fun invoke() {
        (fragment.viewModel as SignUpViewModel).hasError.set(true)
        fragment.checkEmailInServer()
    }
}
