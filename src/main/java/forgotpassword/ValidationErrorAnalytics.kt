/*
 * Reports that the entered email was rejected before any request was made. Each invoke turns the
 * shared default properties into tracking form and sends one validation-failure event through a
 * service fetched once.
 */
package forgotpassword

import analytics.AnalyticsService
import app.config.MimiSdkHolder
import app.tracking.resetpassword.ResetPasswordValidationFailureTrackingEvent
import app.util.toTrackingProperties
import events.EventDefaults

internal class ValidationErrorAnalytics : ValidationErrorListener {

    private val analyticsService =
        MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override operator fun invoke() {
        val properties = EventDefaults.defaultProperties.toTrackingProperties()
        val event = ResetPasswordValidationFailureTrackingEvent(properties = properties)

        analyticsService.track(event)
    }
}
