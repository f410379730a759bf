/*
 * Carries a caller-supplied property map as the "Test Setup Environment Set" analytics event, with
 * a hash mixing in the name.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupEnvironmentSetEvent(override val properties: Map<String, Any>): AnalyticsEvent {

	override val eventName = "Test Setup Environment Set"

	override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

	override fun toString() = "TestSetupEnvironmentSetTrackingEvent(eventName=$eventName, properties=$properties)"

}
