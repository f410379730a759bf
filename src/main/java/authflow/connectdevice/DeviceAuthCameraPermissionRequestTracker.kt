/*
 * Records the result of a camera permission request. Each call to onCameraPermissionResult sends
 * one DeviceAuthCameraPermissionRequestTrackingEvent. Its properties are copyProperties applied to
 * a map that holds the granted flag.
 */
package authflow.connectdevice

import analytics.AnalyticsService
import app.config.MimiSdkHolder
import app.util.copyProperties

internal class DeviceAuthCameraPermissionRequestTracker :
    DeviceAuthCameraPermissionResultListener {
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override fun onCameraPermissionResult(granted: Boolean) {
        // For example, a denial gives copyProperties the map granted to false.
        val props = copyProperties(
            mapOf(
                "granted" to granted
            )
        )
        val event = DeviceAuthCameraPermissionRequestTrackingEvent(
            properties = props
        )
        analyticsService.track(event)
    }
}
