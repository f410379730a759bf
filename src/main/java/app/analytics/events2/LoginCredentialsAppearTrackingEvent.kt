/*
 * Builds an analytics event with its name fixed to "Login Credentials Appear"; callers pass only
 * the properties map.
 */
package app.analytics.events2

import analytics.AnalyticsEvent

data class LoginCredentialsAppearTrackingEvent private constructor(
  override val eventName: String,
  override val properties: Map<String, Any>,
) : AnalyticsEvent {
  constructor(properties: Map<String, Any>) : this("Login Credentials Appear", properties)
}
