/*
 * Defines the "Test Setup Headphones Load Attempt" analytics event; callers supply only
 * properties, and the private primary constructor fixes the name.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupHeadphonesLoadAttemptEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Setup Headphones Load Attempt", properties)

    override fun toString(): String =
        "TestSetupHeadphonesLoadAttemptTrackingEvent(eventName=$eventName, properties=$properties)"
}
