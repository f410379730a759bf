/*
 * Defines the "Test Setup Start" event as a NamedAnalyticsEvent whose public constructor fixes
 * both its own name and the finish name, "Test Setup Complete".
 */
package analytics.events

import analytics.NamedAnalyticsEvent

data class TestSetupStartTimedEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>,
    private val finishEventName: String
) : NamedAnalyticsEvent {
    constructor(properties: Map<String, Any>) :
        this("Test Setup Start", properties, "Test Setup Complete")

    /**
     * Exposes the fixed finish name through the NamedAnalyticsEvent property.
     */
    override val optionalName: String get() = finishEventName

    override fun toString(): String =
        "TestSetupStartTrackingEvent(eventName=$eventName, properties=$properties, finishEventName=$finishEventName)"
}
