/*
 * Defines the "Test Practice Skip" analytics event; callers pass only properties, since the
 * private primary constructor keeps the event name fixed.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestPracticeSkipEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Practice Skip", properties)

    override fun toString(): String =
        "TestPracticeSkipTrackingEvent(eventName=$eventName, properties=$properties)"
}
