/*
 * Turns an exception from a password-reset request into a failure tracking event and sends it
 * through an analytics service fetched once, when the instance is built.
 */
package forgotpassword

import analytics.AnalyticsService
import analytics.ErrorPropertiesMapper
import app.config.MimiSdkHolder
import app.tracking.resetpassword.ResetPasswordFailureTrackingEvent
import app.util.toTrackingProperties
import events.EventDefaults

internal class ErrorAnalytics : ErrorListener {

    private val analyticsService =
        MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override fun onError(exception: Exception) {
        // The mapper gets the shared default properties together with the exception, and its
        // result is converted into the tracking format that the event takes.
        val properties = ErrorPropertiesMapper.toErrorProperties(EventDefaults.defaultProperties, exception)
            .toTrackingProperties()
        val event = ResetPasswordFailureTrackingEvent(properties = properties)

        analyticsService.track(event)
    }
}
