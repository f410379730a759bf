/*
 * Defines the "Test Setup Headphones Load" analytics event; the public constructor fixes the name,
 * so events differ only by their properties.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupHeadphonesLoadEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Setup Headphones Load", properties)

    override fun toString(): String =
        "TestSetupHeadphonesLoadTrackingEvent(eventName=$eventName, properties=$properties)"
}
