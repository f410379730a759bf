/*
 * Defines the "Test Setup Mic Permission Request" analytics event; callers pass only properties,
 * while the private primary constructor keeps the name constant.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupMicPermissionRequestEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Setup Mic Permission Request", properties)

    override fun toString(): String =
        "TestSetupMicPermissionRequestTrackingEvent(eventName=$eventName, properties=$properties)"
}
