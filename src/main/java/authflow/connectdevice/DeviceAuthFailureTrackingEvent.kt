/*
 * Analytics event that carries the given properties under the default name "Device Auth Failure".
 */
package authflow.connectdevice

import analytics.AnalyticsEvent

internal data class DeviceAuthFailureTrackingEvent(
    override val eventName: String = "Device Auth Failure",
    override val properties: Map<String, Any>
) : AnalyticsEvent
