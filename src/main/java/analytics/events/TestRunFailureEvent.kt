/*
 * Defines the "Test Run Failure" analytics event; callers supply only properties, and the private
 * primary constructor keeps the name from being changed.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestRunFailureEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Run Failure", properties)

    override fun toString(): String =
        "TestRunFailureTrackingEvent(eventName=$eventName, properties=$properties)"
}
