/*
 * Carries a caller-supplied property map as the "Test Interruption Disable" analytics event, with
 * a hash that mixes in the fixed name.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestInterruptionDisableEvent(override val properties: Map<String, Any>): AnalyticsEvent {

	override val eventName = "Test Interruption Disable"

	override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

	override fun toString() = "TestInterruptionDisableTrackingEvent(eventName=$eventName, properties=$properties)"

}
