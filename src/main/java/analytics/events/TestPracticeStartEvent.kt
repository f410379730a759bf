/*
 * Defines the "Test Practice Start" analytics event; the secondary constructor supplies the fixed
 * name, leaving properties as the only caller input and equality key.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestPracticeStartEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Practice Start", properties)

    override fun toString(): String =
        "TestPracticeStartTrackingEvent(eventName=$eventName, properties=$properties)"
}
