/*
 * Named analytics event for the start of scanning. Its optionalName defaults to the same string
 * used as the scanning finish event's name.
 */
package authflow.connectdevice

import analytics.NamedAnalyticsEvent

internal data class DeviceAuthCameraScanningStartTrackingEvent(
    override val eventName: String = "Device Auth Scanning Start",
    override val properties: Map<String, Any>,
    override val optionalName: String = "Device Auth Scanning Finish"
) : NamedAnalyticsEvent
