/*
 * Analytics event that carries the given properties under the default name "Device Auth Attempt".
 */
package authflow.connectdevice

import analytics.AnalyticsEvent

internal data class DeviceAuthAttemptEvent(
    override val eventName: String = "Device Auth Attempt",
    override val properties: Map<String, Any>
) : AnalyticsEvent
