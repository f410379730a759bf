/*
 * Builds an event named "AuthFlow Start" that also exposes the paired name "AuthFlow Finish"
 * through optionalName; callers pass only properties.
 */
package app.analytics.events2

import analytics.NamedAnalyticsEvent

data class AuthFlowStartTrackingEvent private constructor(
  override val eventName: String,
  val finishEventName: String,
  override val properties: Map<String, Any>,
) : NamedAnalyticsEvent {
  constructor(properties: Map<String, Any>) : this("AuthFlow Start", "AuthFlow Finish", properties)

  override val optionalName: String
    get() = finishEventName
}
