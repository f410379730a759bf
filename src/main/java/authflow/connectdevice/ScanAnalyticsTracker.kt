/*
 * Reports a camera-scanning-start analytics event with an empty property map, using an analytics
 * service taken from the SDK holder when the tracker is created.
 */
package authflow.connectdevice

import analytics.AnalyticsService
import app.config.MimiSdkHolder

internal class ScanAnalyticsTracker : Trackable {
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override fun invoke() {
        val properties = emptyMap<String, Any>().toMap()
        analyticsService.trackNamed(DeviceAuthCameraScanningStartTrackingEvent(properties = properties))
    }
}
