/*
 * Analytics event that carries the given properties under the default name "Device Auth Scanning
 * Failure".
 */
package authflow.connectdevice

import analytics.AnalyticsEvent

internal data class DeviceAuthScanningFailureTrackingEvent(
    override val eventName: String = "Device Auth Scanning Failure",
    override val properties: Map<String, Any>
) : AnalyticsEvent
