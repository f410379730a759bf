/*
 * Sends a login attempt event with no properties on each invocation; the analytics service is
 * fetched once, by a fixed key, at construction.
 */
package app.auth

import analytics.AnalyticsService
import app.analytics.events2.LoginAttemptTrackingEvent
import app.config.MimiSdkHolder

class SubmitTrackerImpl : SubmitTracker {
    private val analyticsService: AnalyticsService = MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
    override fun invoke() {
        analyticsService.track(LoginAttemptTrackingEvent(emptyMap<String, String>().toMap()))
    }
}
