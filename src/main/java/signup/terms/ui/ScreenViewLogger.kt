package signup.terms.ui

import analytics.AnalyticsService
import app.analytics.events2.SignUpConsentAppearTrackingEvent
import app.util.toEventProperties
import app.config.MimiSdkHolder

class ScreenViewLogger: ScreenViewTracker {
    /**
     * Fetched at construction, so MimiSdkHolder.instance is read when this logger is created.
     * ClickLogger uses the same key.
     */
    private val analyticsService: AnalyticsService = MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override fun invoke() {
        // The appear event carries no properties.
        val event = SignUpConsentAppearTrackingEvent(emptyMap<String, Any>().toEventProperties())
        analyticsService.track(event)
    }
}
