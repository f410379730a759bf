/*
 * Analytics event that carries the given properties under the default name "Device Auth Camera
 * Permission Failure".
 */
package authflow.connectdevice

import analytics.AnalyticsEvent

internal data class DeviceAuthCameraPermissionFailureTrackingEvent(
    override val eventName: String = "Device Auth Camera Permission Failure",
    override val properties: Map<String, Any>
) : AnalyticsEvent
