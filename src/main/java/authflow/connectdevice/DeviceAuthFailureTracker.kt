/*
 * Turns a device auth exception into a tracked event. In onFailure, ErrorPropertiesMapper builds
 * error properties from an empty base map and the exception. The code then passes them through
 * copyProperties and sends a DeviceAuthFailureTrackingEvent.
 */
package authflow.connectdevice

import analytics.AnalyticsService
import analytics.ErrorPropertiesMapper
import app.config.MimiSdkHolder
import app.util.copyProperties

internal class DeviceAuthFailureTracker : DeviceAuthFailureListener {
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
    override fun onFailure(exception: Exception) {
        val props = copyProperties(
            ErrorPropertiesMapper.toErrorProperties(
                emptyMap(),
                exception
            )
        )
        val event = DeviceAuthFailureTrackingEvent(
            properties = props
        )
        analyticsService.track(event)
    }
}
