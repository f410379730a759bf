/*
 * Defines the "Test Setup Mic Permission Failure" analytics event; the public constructor fixes
 * the name, leaving properties as the only caller input.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupMicPermissionFailureEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Test Setup Mic Permission Failure", properties)

    override fun toString(): String =
        "TestSetupMicPermissionFailureTrackingEvent(eventName=$eventName, properties=$properties)"
}
