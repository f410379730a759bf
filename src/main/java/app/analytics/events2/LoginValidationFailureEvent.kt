/*
 * Builds an analytics event with its name fixed to "Login Validation Failure"; callers pass only
 * properties.
 */
package app.analytics.events2

import analytics.AnalyticsEvent

data class LoginValidationFailureEvent private constructor(
  override val eventName: String,
  override val properties: Map<String, Any>,
) : AnalyticsEvent {
  constructor(properties: Map<String, Any>) : this("Login Validation Failure", properties)
}
