/*
 * Reports the start of the sign-up auth flow. Each invoke builds an AuthFlowStartTrackingEvent
 * with flow set to signUp and passes it to trackNamed on the analytics service fetched at
 * construction.
 */
package app.analytics2

import analytics.AnalyticsService
import app.analytics.events2.AuthFlowStartTrackingEvent
import app.config.MimiSdkHolder
import app.util.toImmutableMap

class SignUpStepAnalyticsAction : SignUpStepAction {

    private val analyticsService: AnalyticsService =
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override fun invoke() {
        val event = AuthFlowStartTrackingEvent(
            properties = mapOf("flow" to "signUp").toImmutableMap()
        )

        analyticsService.trackNamed(event)
    }
}
