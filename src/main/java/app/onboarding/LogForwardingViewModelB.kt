package app.onboarding

import androidx.lifecycle.ViewModel
import app.analytics.events.SessionEventDispatcher

/**
 * Forwards every tracking call unchanged to its own OnboardingTrackerImpl, which is created once
 * per ViewModel instance.
 */
internal class LogForwardingViewModelB : ViewModel(), OnboardingTracker {

    val buffer = SessionEventDispatcher(3)
    val delegate: OnboardingTracker = OnboardingTrackerImpl()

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
