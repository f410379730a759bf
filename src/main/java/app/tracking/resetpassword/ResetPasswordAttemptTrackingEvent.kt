/*
 * Analytics event for a reset-password attempt, named "Reset Password Attempt" unless overridden.
 */
package app.tracking.resetpassword

import analytics.AnalyticsEvent

data class ResetPasswordAttemptTrackingEvent(
    override val eventName: String = "Reset Password Attempt",
    override val properties: Map<String, Any?>,
) : AnalyticsEvent
