/*
 * Carries a property map as the "Test Interruption Finish" event, whose name
 * TestInterruptionStartEvent returns as its finish event name.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestInterruptionFinishEvent(override val properties: Map<String, Any>): AnalyticsEvent {

	override val eventName = "Test Interruption Finish"

	override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

	override fun toString() = "TestInterruptionFinishTrackingEvent(eventName=$eventName, properties=$properties)"

}
