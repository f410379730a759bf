/*
 * Onboarding screen state that delegates tracking to its own OnboardingTrackerImpl and exposes the
 * configuration flags, analytics and dispatchers.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import app.analytics.events.FlowEventDispatcher
import app.analytics.events.ProfileEventDispatcher
import app.auth.AnalyticsReporter
import app.config.MimiSdkHolder

internal class OnboardingViewModel : ViewModel(), OnboardingTracker by OnboardingTrackerImpl() {

    /**
     * Both flags are read once, at construction.
     */
    internal val signUpEnabled = MimiSdkHolder.configuration.signUpEnabled
    internal val anonymousEnabled = MimiSdkHolder.configuration.anonymousLogin.enabled

    val analytics = AnalyticsReporter()
    val logger = FlowEventDispatcher()
    val eventSink = ProfileEventDispatcher()
}
