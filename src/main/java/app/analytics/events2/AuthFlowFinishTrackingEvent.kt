/*
 * Builds an analytics event with its name fixed to "AuthFlow Finish"; callers pass only the
 * properties map.
 */
package app.analytics.events2

import analytics.AnalyticsEvent

data class AuthFlowFinishTrackingEvent private constructor(
  override val eventName: String,
  override val properties: Map<String, Any>,
) : AnalyticsEvent {
  constructor(properties: Map<String, Any>) : this("AuthFlow Finish", properties)
}
