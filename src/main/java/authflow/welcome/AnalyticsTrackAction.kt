/*
 * Sends a sign-up landing appearance event to the analytics service each time it is invoked, built
 * from an empty property map filled with defaults; the service is looked up once per instance.
 */
package authflow.welcome

import analytics.AnalyticsService
import app.analytics.events2.SignUpLandingAppearTrackingEvent
import app.config.MimiSdkHolder
import app.util.withDefaults

internal class AnalyticsTrackAction : VoidAction {
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override fun invoke() {
        val default = emptyMap<String, Any?>().withDefaults()
        val event = SignUpLandingAppearTrackingEvent(default)
        analyticsService.track(event)
    }
}
