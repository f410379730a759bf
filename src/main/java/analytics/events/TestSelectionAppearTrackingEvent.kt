/*
 * Analytics event named "Test Selection Appear" that carries the caller's properties map.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSelectionAppearTrackingEvent(
    override val eventName: String = "Test Selection Appear",
    override val properties: Map<String, Any>
) : AnalyticsEvent
