/*
 * Defines the "Test Setup Headphones Check Set" analytics event, whose name matches the finish
 * name reported by TestSetupHeadphonesCheckAppearTimedEvent.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupHeadphonesCheckSetEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Setup Headphones Check Set", properties)

    override fun toString(): String =
        "TestSetupHeadphonesCheckSetTrackingEvent(eventName=$eventName, properties=$properties)"
}
