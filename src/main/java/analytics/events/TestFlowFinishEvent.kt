/*
 * Carries a property map as the "TestFlow Finish" event, the same name TestFlowStartEvent returns
 * as its finish event name.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestFlowFinishEvent(override val properties: Map<String, Any>): AnalyticsEvent {

	override val eventName = "TestFlow Finish"

	override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

	override fun toString() = "TestFlowFinishTrackingEvent(eventName=$eventName, properties=$properties)"

}
