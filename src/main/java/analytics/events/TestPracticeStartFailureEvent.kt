/*
 * Defines the "Test Practice Start Failure" analytics event; its name is fixed by the public
 * constructor, and toString labels it as a tracking event.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestPracticeStartFailureEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Practice Start Failure", properties)

    override fun toString(): String =
        "TestPracticeStartFailureTrackingEvent(eventName=$eventName, properties=$properties)"
}
