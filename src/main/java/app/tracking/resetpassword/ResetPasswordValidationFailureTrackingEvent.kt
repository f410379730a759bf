/*
 * Analytics event for a reset-password validation failure, named "Reset Password Validation
 * Failure" by default.
 */
package app.tracking.resetpassword

import analytics.AnalyticsEvent

data class ResetPasswordValidationFailureTrackingEvent(
    override val eventName: String = "Reset Password Validation Failure",
    override val properties: Map<String, Any?>,
) : AnalyticsEvent
