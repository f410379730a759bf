/*
 * Reports that the deviceAuthorization flow has finished. Each invoke builds an
 * AuthFlowFinishTrackingEvent from a copied one-entry map and sends it through track. The service
 * is looked up once, at construction.
 */
package authflow.connectdevice

import analytics.AnalyticsService
import app.analytics.events2.AuthFlowFinishTrackingEvent
import app.config.MimiSdkHolder
import app.util.copyMap

internal class ScanOpenedCleanup : ScanOpenedCallback {

    private val analytics = MimiSdkHolder.instance.getService(
        "21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"
    )

    override fun invoke() {
        val properties = AuthFlowFinishTrackingEvent(
            mapOf("flow" to "deviceAuthorization").copyMap()
        )
        analytics.track(properties)
    }
}
