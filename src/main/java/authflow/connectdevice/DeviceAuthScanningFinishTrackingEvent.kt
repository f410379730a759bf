/*
 * Analytics event that carries the given properties under the default name "Device Auth Scanning
 * Finish".
 */
package authflow.connectdevice

import analytics.AnalyticsEvent

internal data class DeviceAuthScanningFinishTrackingEvent(
    override val eventName: String = "Device Auth Scanning Finish",
    override val properties: Map<String, Any>
) : AnalyticsEvent
