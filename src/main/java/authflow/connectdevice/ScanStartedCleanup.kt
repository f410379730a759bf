/*
 * Reports that the deviceAuthorization flow has started. Each invoke builds an
 * AuthFlowStartTrackingEvent from a copied one-entry map and sends it through trackNamed, not
 * track. The service is looked up once, at construction.
 */
package authflow.connectdevice

import analytics.AnalyticsService
import app.analytics.events2.AuthFlowStartTrackingEvent
import app.config.MimiSdkHolder
import app.util.copyMap

internal class ScanStartedCleanup : ScanStartedCallback {

    private val analytics = MimiSdkHolder.instance.getService(
        "21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"
    )

    override fun invoke() {
        val properties = AuthFlowStartTrackingEvent(
            mapOf("flow" to "deviceAuthorization").copyMap()
        )
        analytics.trackNamed(
            properties
        )
    }
}
