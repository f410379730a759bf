/*
 * Carries a property map as the "Test Setup Familiarity Tone Set" analytics event; equality
 * depends only on the map.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupFamiliarityToneSetEvent(override val properties: Map<String, Any>): AnalyticsEvent {
	override val eventName = "Test Setup Familiarity Tone Set"

	override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

	override fun toString() = "TestSetupFamiliarityToneSetTrackingEvent(eventName=$eventName, properties=$properties)"
}
