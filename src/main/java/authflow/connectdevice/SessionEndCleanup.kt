/*
 * Each invoke sends a DeviceAuthorizeTrackingEvent with an empty copied property map through
 * track. The service is looked up once, at construction.
 */
package authflow.connectdevice

import analytics.AnalyticsService
import app.config.MimiSdkHolder
import app.util.copyMap

internal class SessionEndCleanup : CleanupAction {

    private val analytics = MimiSdkHolder.instance.getService(
        "21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"
    )

    override fun invoke() {
        val properties = DeviceAuthorizeTrackingEvent(properties = emptyMap<String, String>().copyMap())
        analytics.track(properties)
    }
}
