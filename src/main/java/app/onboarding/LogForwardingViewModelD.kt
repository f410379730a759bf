/*
 * Delegates all four OnboardingTracker methods to its own OnboardingTrackerImpl, passing the
 * sender through untouched. It exposes that delegate publicly, together with a
 * ProfileEventDispatcher built with 3.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import app.analytics.events.ProfileEventDispatcher

internal class LogForwardingViewModelD : ViewModel(), OnboardingTracker {

    val delegate: OnboardingTracker = OnboardingTrackerImpl()
    val buffer = ProfileEventDispatcher(3)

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
