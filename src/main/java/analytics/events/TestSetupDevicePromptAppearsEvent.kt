/*
 * Carries a caller-supplied property map as the "Test Setup Device Prompt Appear" analytics event,
 * hashed from name and map.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupDevicePromptAppearsEvent(override val properties: Map<String, Any>): AnalyticsEvent {
    override val eventName = "Test Setup Device Prompt Appear"

    override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

    override fun toString() = "TestSetupDevicePromptAppearsTrackingEvent(eventName=$eventName, properties=$properties)"
}
