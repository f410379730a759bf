/*
 * Carries a property map as the "Test Setup Familiarity Noise Set" analytics event; equality
 * depends only on the map.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupFamiliarityNoiseSetEvent(override val properties: Map<String, Any>): AnalyticsEvent {
	override val eventName = "Test Setup Familiarity Noise Set"

	override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

	override fun toString() = "TestSetupFamiliarityNoiseSetTrackingEvent(eventName=$eventName, properties=$properties)"
}
