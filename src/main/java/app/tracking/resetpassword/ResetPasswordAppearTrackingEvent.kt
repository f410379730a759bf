package app.tracking.resetpassword

import analytics.AnalyticsEvent

/**
 * Tracking when the reset password page appears.
 */
data class ResetPasswordAppearTrackingEvent(
    override val eventName: String = "Reset Password Appear",
    override val properties: Map<String, Any?>,
) : AnalyticsEvent
