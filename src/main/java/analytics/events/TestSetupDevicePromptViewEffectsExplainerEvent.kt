/*
 * Carries a property map as the "Test Setup Device Prompt View Effects Explainer" analytics event;
 * the name is constant per class.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupDevicePromptViewEffectsExplainerEvent(override val properties: Map<String, Any>): AnalyticsEvent {
    override val eventName = "Test Setup Device Prompt View Effects Explainer"

    /**
     * Two instances with equal maps compare equal and hash alike, since eventName never differs
     * within this class.
     */
    override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

    override fun toString() = "TestSetupDevicePromptViewEffectsExplainerTrackingEvent(eventName=$eventName, properties=$properties)"
}
