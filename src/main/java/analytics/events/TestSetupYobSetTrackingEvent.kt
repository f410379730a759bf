/*
 * Analytics event named Test Setup YoB Set that carries caller-supplied properties.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSetupYobSetTrackingEvent(
    override val eventName: String = "Test Setup YoB Set",
    override val properties: Map<String, Any>
) : AnalyticsEvent
