package app.util

import app.auth.LoginStep
import app.auth.LoginStepData
import app.flow.Flow

/**
 * A flow of the single login step, prefilled with the given user name and password.
 */
fun createLoginFlow(userName: String?, pass: String?, openedFromSignUp: Boolean): Flow =
    Flow(listOf(LoginStep(LoginStepData(userName, pass, openedFromSignUp))))
