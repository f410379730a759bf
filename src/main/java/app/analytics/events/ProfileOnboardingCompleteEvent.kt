package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Окончание онбординга
 */
data class ProfileOnboardingCompleteEvent(
    override val eventName: String = "Profile Onboarding Complete",
    override val properties: Map<String, Any>
) : AnalyticsEvent
