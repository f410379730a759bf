/*
 * Analytics event named Test Setup YoB Input Appear that carries caller-supplied properties.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSetupYobInputAppearTrackingEvent(
    override val eventName: String = "Test Setup YoB Input Appear",
    override val properties: Map<String, Any>
) : AnalyticsEvent
