/*
 * Sends login analytics: each exception passed to onError is tracked as a LoginFailureEvent, and
 * reportShowIntro sends a ProfileOnboardingStartEvent carrying the show_intro flag through
 * trackNamed.
 */
package app.auth

import analytics.AnalyticsService
import analytics.ErrorPropertiesMapper
import app.config.MimiSdkHolder
import app.analytics.events.ProfileOnboardingStartEvent
import app.analytics.events2.LoginFailureEvent
import app.util.toEventProperties

internal class AnalyticsReporter(
    val analyticsService: AnalyticsService = MimiSdkHolder
        .getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
) : LoginErrorHandler {

    override fun onError(error: Exception) {
        // Error properties come from the exception alone, starting from an empty base map, and are
        // then converted to event properties.
        val properties = ErrorPropertiesMapper.toErrorProperties(mapOf(), error).toEventProperties()
        analyticsService.track(LoginFailureEvent(properties))
    }

    fun reportShowIntro(showIntro: Boolean) {
        analyticsService.trackNamed(
            ProfileOnboardingStartEvent(properties = mapOf("show_intro" to showIntro).toEventProperties()),
        )
    }
}
