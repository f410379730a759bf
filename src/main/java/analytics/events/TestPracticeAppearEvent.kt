/*
 * Carries a property map as the "Test Practice Appear" event and, via optionalName, names its
 * closing event "Test Practice Finish".
 */
package analytics.events

import analytics.NamedAnalyticsEvent

data class TestPracticeAppearEvent(override val properties: Map<String, Any>): NamedAnalyticsEvent {

	override val eventName = "Test Practice Appear"

	/**
	 * Equal to TestPracticeFinishEvent's eventName; the appear event's name does not follow the
	 * Start/Finish pattern, but the pairing still relies on this string.
	 */
	private val finishEventName = "Test Practice Finish"

	override val optionalName get() = finishEventName

	override fun hashCode() = (eventName.hashCode() * 31 + properties.hashCode()) * 31 + finishEventName.hashCode()

	override fun toString() = "TestPracticeAppearTrackingEvent(eventName=$eventName, properties=$properties, finishEventName=$finishEventName)"

}
