package app.util

import app.auth.LoginStep
import app.auth.LoginStepData
import app.flow.Flow
import forgotpassword.ForgotPasswordStep
import forgotpassword2.ForgotPasswordResultStep

/**
 * A flow of the login step, prefilled with the given user name and password, then the forgot-password
 * steps that its forgot-password button goes on to (e-mail, then result).
 */
fun createLoginFlow(userName: String?, pass: String?, openedFromSignUp: Boolean): Flow =
    Flow(listOf(LoginStep(LoginStepData(userName, pass, openedFromSignUp)), ForgotPasswordStep(), ForgotPasswordResultStep()))
