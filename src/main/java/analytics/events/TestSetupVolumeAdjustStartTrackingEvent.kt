/*
 * Event named "Test Setup Volume Adjust Start", whose default optional name is the "Test Setup
 * Volume Adjust Set" event name.
 */
package analytics.events

import analytics.NamedAnalyticsEvent

internal data class TestSetupVolumeAdjustStartTrackingEvent(
    override val eventName: String = "Test Setup Volume Adjust Start",
    override val properties: Map<String, Any>,
    override val optionalName: String = "Test Setup Volume Adjust Set"
) : NamedAnalyticsEvent
