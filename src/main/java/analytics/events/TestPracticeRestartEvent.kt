/*
 * Defines the "Test Practice Restart" analytics event; the public constructor fixes the name and
 * takes only properties, so two instances with equal properties are equal.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestPracticeRestartEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Practice Restart", properties)

    override fun toString(): String =
        "TestPracticeRestartTrackingEvent(eventName=$eventName, properties=$properties)"
}
