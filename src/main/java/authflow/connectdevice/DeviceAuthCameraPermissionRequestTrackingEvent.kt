/*
 * Analytics event that carries the given properties under the default name "Device Auth Camera
 * Permission Request".
 */
package authflow.connectdevice

import analytics.AnalyticsEvent

internal data class DeviceAuthCameraPermissionRequestTrackingEvent(
    override val eventName: String = "Device Auth Camera Permission Request",
    override val properties: Map<String, Any>
) : AnalyticsEvent
