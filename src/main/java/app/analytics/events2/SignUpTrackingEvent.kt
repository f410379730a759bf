/*
 * Builds an analytics event with its name fixed to "Sign Up"; callers pass only properties.
 */
package app.analytics.events2

import analytics.AnalyticsEvent

data class SignUpTrackingEvent private constructor(
  override val eventName: String,
  override val properties: Map<String, Any>,
) : AnalyticsEvent {
  constructor(properties: Map<String, Any>) : this("Sign Up", properties)
}
