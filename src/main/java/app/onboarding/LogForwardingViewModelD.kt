package app.onboarding

import androidx.lifecycle.ViewModel
import app.analytics.events.ProfileEventDispatcher

/**
 * Forwards every tracking call unchanged to its own OnboardingTrackerImpl, which is created once
 * per ViewModel instance.
 */
internal class LogForwardingViewModelD : ViewModel(), OnboardingTracker {

    val delegate: OnboardingTracker = OnboardingTrackerImpl()
    val buffer = ProfileEventDispatcher(3)

    override fun trackLogin(str: String) {
        delegate.trackLogin(str)
    }

    override fun trackLogout(str: String) {
        delegate.trackLogout(str)
    }

    override fun trackSignUp(str: String) {
        delegate.trackSignUp(str)
    }

    override fun trackDeviceAuthorization() {
        delegate.trackDeviceAuthorization()
    }
}
