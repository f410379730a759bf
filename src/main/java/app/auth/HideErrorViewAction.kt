/*
 * Click action that hides the section's error view each time it is invoked.
 */
package app.auth

import io.mimi.sdk.authflow.step.login.LoginContentSection

internal class HideErrorViewAction(private val section: LoginContentSection) : () -> Unit {
    override fun invoke() {
        section.hideErrorView()
    }

}
