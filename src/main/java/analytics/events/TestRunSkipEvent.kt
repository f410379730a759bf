/*
 * Defines the "Test Run Skip" analytics event; the public constructor sets the fixed name, so
 * equality rests on the properties alone.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestRunSkipEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Run Skip", properties)

    override fun toString(): String =
        "TestRunSkipTrackingEvent(eventName=$eventName, properties=$properties)"
}
