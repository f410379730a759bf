/*
 * Carries a property map as the "Test Setup Familiarity Appear" analytics event; equality depends
 * only on the map.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupFamiliarityAppearEvent(override val properties: Map<String, Any>): AnalyticsEvent {
	override val eventName = "Test Setup Familiarity Appear"

	override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

	override fun toString() = "TestSetupFamiliarityAppearTrackingEvent(eventName=$eventName, properties=$properties)"
}
