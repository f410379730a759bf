/*
 * Defines the "Test Run Pause" analytics event; only properties come from callers, because the
 * private primary constructor sets the fixed name.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestRunPauseEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Run Pause", properties)

    override fun toString(): String =
        "TestRunPauseTrackingEvent(eventName=$eventName, properties=$properties)"
}
