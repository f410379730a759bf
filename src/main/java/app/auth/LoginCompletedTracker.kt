/*
 * Sends a finish event tagged with flow login on every invocation; the analytics service is
 * fetched once, by a fixed key, when the instance is built.
 */
package app.auth

import analytics.AnalyticsService
import app.analytics.events2.AuthFlowFinishTrackingEvent
import app.config.MimiSdkHolder

class LoginCompletedTracker : CompletionTracker {
    private val analyticsService: AnalyticsService = MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
    override fun invoke() {
        analyticsService.track(AuthFlowFinishTrackingEvent(mapOf(Pair("flow", "login")).toMap()))
    }
}
