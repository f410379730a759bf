package analytics.events

import analytics.AnalyticsEvent

/**
 * Defines the "Test Setup Volume Adjust Appear" analytics event; its name is fixed by the public
 * constructor, and properties are the only varying data.
 */
data class TestSetupVolumeAdjustAppearEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Setup Volume Adjust Appear", properties)

    override fun toString(): String =
        "TestSetupVolumeAdjustAppearTrackingEvent(eventName=$eventName, properties=$properties)"
}
