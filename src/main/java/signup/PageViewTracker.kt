/*
 * Sends a sign-up password appearance analytics event on each invocation. The analytics service is
 * fetched once from the SDK holder when the tracker is built, and each event carries the default
 * properties.
 */
package signup

import analytics.AnalyticsService
import app.analytics.events2.SignUpPasswordAppearTrackingEvent
import app.config.MimiSdkHolder
import app.util.toPropertyMap
import events.EventDefaults

class PageViewTracker : VoidAction {
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override fun invoke() {
        val defaultProperties = EventDefaults.defaultProperties
        val params = toPropertyMap(properties = defaultProperties)
        analyticsService.track(event = (SignUpPasswordAppearTrackingEvent(properties = params)))
    }
}
