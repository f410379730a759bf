/*
 * Carries a property map as the "Test Interruption Start" event and exposes, via optionalName, the
 * name of the event that closes it.
 */
package analytics.events

import analytics.NamedAnalyticsEvent

data class TestInterruptionStartEvent(override val properties: Map<String, Any>): NamedAnalyticsEvent {

	override val eventName = "Test Interruption Start"

	/**
	 * Equal to TestInterruptionFinishEvent's eventName; keep the two strings identical so start
	 * and finish pair up.
	 */
	private val finishEventName = "Test Interruption Finish"

	override val optionalName get() = finishEventName

	override fun hashCode() = (eventName.hashCode() * 31 + properties.hashCode()) * 31 + finishEventName.hashCode()

	override fun toString() = "TestInterruptionStartTrackingEvent(eventName=$eventName, properties=$properties, finishEventName=$finishEventName)"

}
