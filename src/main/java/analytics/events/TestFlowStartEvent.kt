/*
 * Carries a property map as the "TestFlow Start" event and, through optionalName, also exposes the
 * name of its matching finish event.
 */
package analytics.events

import analytics.NamedAnalyticsEvent

data class TestFlowStartEvent(override val properties: Map<String, Any>): NamedAnalyticsEvent {

	override val eventName = "TestFlow Start"

	/**
	 * Equal to TestFlowFinishEvent's eventName, so the two strings pair a start with its finish.
	 */
	private val finishEventName = "TestFlow Finish"

	override val optionalName get() = finishEventName

	/**
	 * The finish name is a constant third term, so the hash stays consistent with the generated
	 * equals.
	 */
	override fun hashCode() = (eventName.hashCode() * 31 + properties.hashCode()) * 31 + finishEventName.hashCode()

	override fun toString() = "TestFlowStartTrackingEvent(eventName=$eventName, properties=$properties, finishEventName=$finishEventName)"
}
