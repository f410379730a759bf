/*
 * Reports a device auth attempt to analytics. Each invoke passes an empty map through
 * copyProperties, wraps the result in a DeviceAuthAttemptEvent and sends it with
 * analyticsService.track.
 */
package authflow.connectdevice

import analytics.AnalyticsService
import app.config.MimiSdkHolder
import app.util.copyProperties

internal class DeviceAuthAttemptTracker : DeviceAuthAttemptListener {
    /**
     * Looked up from MimiSdkHolder once, when the tracker is built.
     */
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
    override operator fun invoke() {
        val props = copyProperties(emptyMap())
        val event = DeviceAuthAttemptEvent(
            properties = props
        )
        analyticsService.track(event)
    }
}
