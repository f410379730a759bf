/*
 * Defines the "Test Run Restart" analytics event; the name is fixed by the secondary constructor,
 * and properties are the only caller-supplied data.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestRunRestartEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Run Restart", properties)

    override fun toString(): String =
        "TestRunRestartTrackingEvent(eventName=$eventName, properties=$properties)"
}
