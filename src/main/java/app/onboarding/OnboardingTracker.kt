package app.onboarding

/**
 * Provides a tracking mechanism for the onboarding screens.
 */
interface OnboardingTracker {
    fun trackLogin(sender: String)
    fun trackLogout(sender: String)
    fun trackSignUp(sender: String)
    /**
     * Takes no sender because the implementation supplies a fixed one.
     */
    fun trackDeviceAuthorization()
}
