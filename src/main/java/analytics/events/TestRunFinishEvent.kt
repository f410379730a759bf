/*
 * Defines the "Test Run Finish" analytics event; the public constructor fixes the name, so
 * instances differ only by the properties given.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestRunFinishEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Run Finish", properties)

    override fun toString(): String =
        "TestRunFinishTrackingEvent(eventName=$eventName, properties=$properties)"
}
