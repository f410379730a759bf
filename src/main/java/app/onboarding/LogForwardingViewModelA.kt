/*
 * Implements OnboardingTracker by handing each of the four tracking calls, with the sender
 * unchanged, to an OnboardingTrackerImpl that every instance of this view model creates for
 * itself. A private buffer built with 2 is held alongside it.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import app.analytics.events.SessionEventDispatcher

internal class LogForwardingViewModelA : ViewModel(), OnboardingTracker {

    private val buffer = SessionEventDispatcher(2)
    private val delegate: OnboardingTracker = OnboardingTrackerImpl()

    override fun trackLogin(sender: String) {
        delegate.trackLogin(sender)
    }

    override fun trackLogout(sender: String) {
        delegate.trackLogout(sender)
    }

    override fun trackSignUp(sender: String) {
        delegate.trackSignUp(sender)
    }

    override fun trackDeviceAuthorization() {
        delegate.trackDeviceAuthorization()
    }
}
