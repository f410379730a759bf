/*
 * Analytics event named "Test Selection Details Appear" that carries the caller's properties map.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSelectionDetailsAppearTrackingEvent(
    override val eventName: String = "Test Selection Details Appear",
    override val properties: Map<String, Any>
) : AnalyticsEvent
