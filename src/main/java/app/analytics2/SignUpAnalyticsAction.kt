/*
 * Reports the end of the sign-up auth flow. Each invoke builds an AuthFlowFinishTrackingEvent with
 * flow set to signUp and passes it to the analytics service fetched at construction.
 */
package app.analytics2

import analytics.AnalyticsService
import app.analytics.events2.AuthFlowFinishTrackingEvent
import app.config.MimiSdkHolder
import app.util.toImmutableMap

class SignUpAnalyticsAction : SignUpAction {

    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override fun invoke() {
        val event = AuthFlowFinishTrackingEvent(
            properties = mapOf("flow" to "signUp").toImmutableMap()
        )

        analyticsService.track(event)
    }
}
