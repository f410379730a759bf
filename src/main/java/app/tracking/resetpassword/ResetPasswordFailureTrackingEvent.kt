/*
 * Analytics event for a failed reset password, named "Reset Password Failure" by default.
 */
package app.tracking.resetpassword

import analytics.AnalyticsEvent

data class ResetPasswordFailureTrackingEvent(
    override val eventName: String = "Reset Password Failure",
    override val properties: Map<String, Any?>,
) : AnalyticsEvent
