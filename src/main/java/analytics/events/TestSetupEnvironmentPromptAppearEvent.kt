/*
 * Carries a caller-supplied property map as the "Test Setup Environment Prompt Appear" analytics
 * event, hashed from name and map.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupEnvironmentPromptAppearEvent(override val properties: Map<String, Any>): AnalyticsEvent {
    override val eventName = "Test Setup Environment Prompt Appear"

    override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

    override fun toString() = "TestSetupEnvironmentPromptAppearTrackingEvent(eventName=$eventName, properties=$properties)"
}
