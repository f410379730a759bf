/*
 * Implements OnboardingTracker by forwarding each call to one of two dispatchers. Login, sign-up
 * and device authorization go through a FlowEventDispatcher tagged with a flow name; logout goes
 * through a SessionEventDispatcher with only the sender.
 */
package app.onboarding

import app.analytics.events.FlowEventDispatcher
import app.analytics.events.SessionEventDispatcher

internal class OnboardingTrackerImpl : OnboardingTracker {

    /**
     * Each instance owns its own dispatchers, and every delegating view model creates a new
     * instance.
     */
    private val loginEventLogger: FlowEventDispatcher = FlowEventDispatcher()
    private val logoutEventLogger: SessionEventDispatcher = SessionEventDispatcher()

    override fun trackLogin(sender: String) {
        loginEventLogger.sendWithSenderAndFlow(
            sender = sender,
            flow = "login",
        )
    }

    override fun trackLogout(sender: String) {
        logoutEventLogger.sendWithSender(sender = sender)
    }

    override fun trackSignUp(sender: String) {
        loginEventLogger.sendWithSenderAndFlow(
            sender = sender,
            flow = "signUp",
        )
    }

    /**
     * The sender is fixed here instead of being passed in.
     */
    override fun trackDeviceAuthorization() {
        loginEventLogger.sendWithSenderAndFlow(
            sender = "YourHearingIdCardFragment",
            flow = "deviceAuthorization",
        )
    }
}
