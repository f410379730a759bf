/*
 * Each invocation sends a SignUpTrackingEvent with no properties. The analytics service defaults
 * to the SDK-held one, and a caller can replace it.
 */
package signup.result

import analytics.AnalyticsService
import app.analytics.events2.SignUpTrackingEvent
import app.config.MimiSdkHolder
import app.util.toMutableProperties

internal class RegisteredTracker(
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
) : RegisteredListener {

    override fun invoke() {
        val properties = emptyMap<String, Any>().toMutableProperties()
        val event = SignUpTrackingEvent(properties)
        analyticsService.track(event)
    }
}
