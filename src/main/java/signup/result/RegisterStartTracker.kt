/*
 * Each invocation sends a SignUpAttemptTrackingEvent with an empty property set. The analytics
 * service defaults to one taken from the SDK holder, and a caller can pass its own instead.
 */
package signup.result

import analytics.AnalyticsService
import app.analytics.events2.SignUpAttemptTrackingEvent
import app.config.MimiSdkHolder
import app.util.toMutableProperties

internal class RegisterStartTracker(
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
) : RegisterStartListener {

    override fun invoke() {
        val properties = emptyMap<String, Any>().toMutableProperties()
        val event = SignUpAttemptTrackingEvent(properties)
        analyticsService.track(event)
    }
}
