/*
 * Analytics event named "Test Setup Volume Adjust Set" that carries the caller's properties map.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSetupVolumeAdjustSetTrackingEvent(
    override val eventName: String = "Test Setup Volume Adjust Set",
    override val properties: Map<String, Any>
) : AnalyticsEvent
