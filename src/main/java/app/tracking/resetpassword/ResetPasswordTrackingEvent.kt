/*
 * Analytics event named "Reset Password" by default, with caller-supplied properties.
 */
package app.tracking.resetpassword

import analytics.AnalyticsEvent

data class ResetPasswordTrackingEvent(
    override val eventName: String = "Reset Password",
    override val properties: Map<String, Any?>,
) : AnalyticsEvent
