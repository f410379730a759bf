/*
 * On each invoke, sends one sign-up details appear event whose properties start from an empty map
 * passed through copyProperties. The event goes to the analytics service, which defaults to one
 * fetched from MimiSdkHolder under a fixed key.
 */
package app.signup

import analytics.AnalyticsService
import app.analytics.events2.SignUpDetailsAppearTrackingEvent
import app.config.MimiSdkHolder
import app.util.copyProperties

internal class ScreenViewTracker(
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
) : Action {

    override fun invoke() = SignUpDetailsAppearTrackingEvent(emptyMap<String, Any>().copyProperties()).let {
        analyticsService.track(it)
    }
}
