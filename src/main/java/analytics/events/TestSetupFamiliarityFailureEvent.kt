/*
 * Carries a property map as the "Test Setup Familiarity Failure" analytics event; equality depends
 * only on the map.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupFamiliarityFailureEvent(override val properties: Map<String, Any>): AnalyticsEvent {
	override val eventName = "Test Setup Familiarity Failure"

	override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

	override fun toString() = "TestSetupFamiliarityFailureTrackingEvent(eventName=$eventName, properties=$properties)"
}
