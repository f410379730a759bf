/*
 * Sends a start event tagged with flow login through trackNamed rather than the track call the
 * other trackers use; the service is fetched once, by a fixed key, at construction.
 */
package app.auth

import analytics.AnalyticsService
import app.analytics.events2.AuthFlowStartTrackingEvent
import app.config.MimiSdkHolder

class LoginScreenTrackerImpl : LoginScreenTracker {
    private val analyticsService: AnalyticsService = MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
    override fun invoke() {
        analyticsService.trackNamed(AuthFlowStartTrackingEvent(mapOf(Pair("flow", "login")).toMap()))
    }
}
