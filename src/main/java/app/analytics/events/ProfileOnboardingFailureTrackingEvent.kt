package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Ошибка онбординга профиля
 */
data class ProfileOnboardingFailureTrackingEvent(
    override val eventName: String = "Profile Onboarding Failure",
    override val properties: Map<String, Any>
) : AnalyticsEvent
