/*
 * Analytics event that carries the given properties under the default name "Device Auth Scanner
 * Appear".
 */
package authflow.connectdevice

import analytics.AnalyticsEvent

internal data class DeviceAuthScannerAppearTrackingEvent(
    override val eventName: String = "Device Auth Scanner Appear",
    override val properties: Map<String, Any>
) : AnalyticsEvent
