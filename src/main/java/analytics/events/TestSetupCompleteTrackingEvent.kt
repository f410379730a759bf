/*
 * Analytics event named Test Setup Complete that carries caller-supplied properties.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSetupCompleteTrackingEvent(
    override val eventName: String = "Test Setup Complete",
    override val properties: Map<String, Any>
) : AnalyticsEvent
