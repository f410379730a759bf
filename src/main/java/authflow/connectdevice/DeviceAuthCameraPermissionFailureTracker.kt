/*
 * Reports a camera permission failure in the device auth flow. Each invoke passes an empty map
 * through copyProperties, wraps the result in a DeviceAuthCameraPermissionFailureTrackingEvent and
 * sends it with analyticsService.track.
 */
package authflow.connectdevice

import analytics.AnalyticsService
import app.config.MimiSdkHolder
import app.util.copyProperties

internal class DeviceAuthCameraPermissionFailureTracker :
    DeviceAuthCameraPermissionFailureListener {
    /**
     * Looked up at construction, so MimiSdkHolder.instance must be ready before any tracker exists.
     */
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
    override operator fun invoke() {
        // This event carries no details about the failure.
        val props = copyProperties(emptyMap())
        val event = DeviceAuthCameraPermissionFailureTrackingEvent(
            properties = props
        )
        analyticsService.track(event)
    }
}
