/*
 * Analytics event named Test Setup Volume Adjust Troubleshoot that carries caller-supplied
 * properties.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSetupVolumeAdjustTroubleshootTrackingEvent(
    override val eventName: String = "Test Setup Volume Adjust Troubleshoot",
    override val properties: Map<String, Any>
) : AnalyticsEvent
