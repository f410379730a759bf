/*
 * Analytics event named Test Selection that carries caller-supplied properties.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSelectionTrackingEvent(
    override val eventName: String = "Test Selection",
    override val properties: Map<String, Any>
) : AnalyticsEvent
