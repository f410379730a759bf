/*
 * Defines the "Test Setup Headphones Selection" analytics event, whose name matches the finish
 * name reported by TestSetupHeadphonesSelectionAppearTimedEvent.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupHeadphonesSelectionEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Setup Headphones Selection", properties)

    override fun toString(): String =
        "TestSetupHeadphonesSelectionTrackingEvent(eventName=$eventName, properties=$properties)"
}
