package signup.terms.ui

import analytics.AnalyticsService
import app.analytics.events2.SignUpConsentApprovalTrackingEvent
import app.util.toEventProperties
import app.config.MimiSdkHolder

class ClickLogger: ClickTracker {
    /**
     * Same service key as ScreenViewLogger. MimiSdkHolder.instance is read when this logger is
     * created.
     */
    private val analyticsService: AnalyticsService = MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    override fun invoke() {
        // The approval event carries no properties.
        val event = SignUpConsentApprovalTrackingEvent(emptyMap<String, Any>().toEventProperties())
        analyticsService.track(event)
    }
}
