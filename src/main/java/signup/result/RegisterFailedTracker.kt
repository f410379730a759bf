/*
 * Reports a failed sign-up to analytics by turning the exception into error properties and sending
 * them as a SignUpFailureEvent.
 */
package signup.result

import analytics.AnalyticsService
import analytics.ErrorPropertiesMapper
import app.analytics.events2.SignUpFailureEvent
import app.config.MimiSdkHolder
import app.util.toMutableProperties

internal class RegisterFailedTracker(
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
) : RegisterFailedListener {

    override fun onRegisterFailed(ex: Exception) {
        // No base properties are passed, so the event carries only what the mapper takes from the
        // exception.
        val properties = ErrorPropertiesMapper.toErrorProperties(emptyMap(), ex).toMutableProperties()
        val event = SignUpFailureEvent(properties)
        analyticsService.track(event)
    }
}
