/*
 * Defines the "Test Setup Headphones Load Failure" analytics event; only properties come from
 * callers, because the private primary constructor keeps the name fixed.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupHeadphonesLoadFailureEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Setup Headphones Load Failure", properties)

    override fun toString(): String =
        "TestSetupHeadphonesLoadFailureTrackingEvent(eventName=$eventName, properties=$properties)"
}
