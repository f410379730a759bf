package app.onboarding

import androidx.lifecycle.ViewModel

/**
 * Each tracking call goes unchanged to a per-instance OnboardingTrackerImpl.
 */
internal class LogForwardingViewModelC : ViewModel(), OnboardingTracker {

    private val delegate: OnboardingTracker = OnboardingTrackerImpl()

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
