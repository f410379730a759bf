/*
 * Event named "Test Run Start", with "Test Run Finish" as its default optional name.
 */
package analytics.events

import analytics.NamedAnalyticsEvent

internal data class TestRunStartTrackingEvent(
    override val eventName: String = "Test Run Start",
    override val properties: Map<String, Any>,
    override val optionalName: String = "Test Run Finish"
) : NamedAnalyticsEvent
