/*
 * Sends a LoginTrackingEvent with no properties each time the instance is invoked.
 */
package app.auth

import analytics.AnalyticsService
import app.config.MimiSdkHolder
import app.analytics.events2.LoginTrackingEvent
import app.util.toEventProperties

internal class PageViewTracker(
    private val analyticsService: AnalyticsService = MimiSdkHolder
        .getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
) : EventAction {

    override fun invoke() {
        // The empty map still goes through toEventProperties, so the event receives the converted
        // property type.
        val properties = emptyMap<String, Any>().toEventProperties()
        analyticsService.track(LoginTrackingEvent(properties))
    }
}
