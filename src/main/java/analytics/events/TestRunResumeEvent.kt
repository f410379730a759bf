/*
 * Defines the "Test Run Resume" analytics event; callers pass properties while the private primary
 * constructor keeps the event name constant.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestRunResumeEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Run Resume", properties)

    override fun toString(): String =
        "TestRunResumeTrackingEvent(eventName=$eventName, properties=$properties)"
}
