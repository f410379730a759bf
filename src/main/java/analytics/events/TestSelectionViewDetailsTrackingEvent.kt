/*
 * Analytics event named Test Selection View Details that carries caller-supplied properties.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSelectionViewDetailsTrackingEvent(
    override val eventName: String = "Test Selection View Details",
    override val properties: Map<String, Any>
) : AnalyticsEvent
