/*
 * Analytics event that carries the given properties under the default name "Device Authorize".
 */
package authflow.connectdevice

import analytics.AnalyticsEvent

internal data class DeviceAuthorizeTrackingEvent(
    override val eventName: String = "Device Authorize",
    override val properties: Map<String, Any>
) : AnalyticsEvent
