package app.authflow

import app.util.createLoginFlow

/**
 * Hosts the login flow, using the optional "user_name", "pass" and
 * "opened_from_sign_up" arguments.
 */
internal class LoginFragment : CoordinatedFragment() {

    /**
     * A missing opened_from_sign_up argument, or no arguments at all, counts as false.
     */
    override fun createFlow() = createLoginFlow(
        userName = arguments?.getString("user_name"),
        pass = arguments?.getString("pass"),
        openedFromSignUp = arguments?.getBoolean("opened_from_sign_up") == true,
    )

    companion object
}
