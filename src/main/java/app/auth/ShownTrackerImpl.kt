/*
 * Sends a credentials-appear event with no properties on each invocation; the analytics service is
 * fetched once, by a fixed key, at construction.
 */
package app.auth

import analytics.AnalyticsService
import app.analytics.events2.LoginCredentialsAppearTrackingEvent
import app.config.MimiSdkHolder

class ShownTrackerImpl : ShownTracker {
    private val analyticsService: AnalyticsService = MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
    override fun invoke() {
        analyticsService.track(LoginCredentialsAppearTrackingEvent(emptyMap<String, String>().toMap()))
    }
}
