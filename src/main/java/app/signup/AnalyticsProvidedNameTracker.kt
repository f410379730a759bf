/*
 * Reports whether the user entered a name as a sign-up details input event. The provided_name flag
 * is true for any non-empty string and false for an empty one. The analytics service defaults to
 * one fetched from MimiSdkHolder under a fixed key.
 */
package app.signup

import analytics.AnalyticsService
import app.analytics.events2.SignUpDetailsInputTrackingEvent
import app.config.MimiSdkHolder
import app.util.copyProperties

internal class AnalyticsProvidedNameTracker(
    private val analyticsService: AnalyticsService =
        MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")
) : ProvidedNameTracker {

    override fun trackProvidedName(name: String) = SignUpDetailsInputTrackingEvent(
        mapOf("provided_name" to name.isNotEmpty()).copyProperties()
    ).let {
        analyticsService.track(it)
    }
}
