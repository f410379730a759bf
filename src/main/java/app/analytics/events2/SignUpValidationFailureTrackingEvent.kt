/*
 * Builds an analytics event with its name fixed to "Sign Up Validation Failure"; callers pass only
 * the properties.
 */
package app.analytics.events2

import analytics.AnalyticsEvent

data class SignUpValidationFailureTrackingEvent private constructor(
  override val eventName: String,
  override val properties: Map<String, Any>,
) : AnalyticsEvent {
  constructor(properties: Map<String, Any>) : this("Sign Up Validation Failure", properties)
}
