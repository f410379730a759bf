/*
 * Carries a property map as the "Test Practice Finish" event, the name TestPracticeAppearEvent
 * returns as its finish event name.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestPracticeFinishEvent(override val properties: Map<String, Any>): AnalyticsEvent {

	override val eventName = "Test Practice Finish"

	override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

	override fun toString() = "TestPracticeFinishTrackingEvent(eventName=$eventName, properties=$properties)"

}
