/*
 * Analytics event named Profile Launch Test that carries caller-supplied properties.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class LaunchTestTrackingEvent(
    override val eventName: String = "Profile Launch Test",
    override val properties: Map<String, Any>
) : AnalyticsEvent
