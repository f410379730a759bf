/*
 * Defines the "Test Setup Headphones Check Appear" event as a NamedAnalyticsEvent that also
 * carries a fixed finish name, "Test Setup Headphones Check Set".
 */
package analytics.events

import analytics.NamedAnalyticsEvent

data class TestSetupHeadphonesCheckAppearTimedEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>,
    private val finishEventName: String
) : NamedAnalyticsEvent {
    constructor(properties: Map<String, Any>) :
        this("Test Setup Headphones Check Appear", properties, "Test Setup Headphones Check Set")

    /**
     * Returns the stored finish name, which is the same string TestSetupHeadphonesCheckSetEvent
     * uses as its event name.
     */
    override val optionalName: String get() = finishEventName

    override fun toString(): String =
        "TestSetupHeadphonesCheckAppearsTrackingEvent(eventName=$eventName, properties=$properties, finishEventName=$finishEventName)"
}
