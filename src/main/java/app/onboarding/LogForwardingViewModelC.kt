/*
 * Forwards every OnboardingTracker call unchanged to a privately held OnboardingTrackerImpl
 * created with the view model. It keeps no other state, so the delegate lives exactly as long as
 * the ViewModel.
 */
package app.onboarding

import androidx.lifecycle.ViewModel

internal class LogForwardingViewModelC : ViewModel(), OnboardingTracker {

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
