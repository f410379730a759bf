package app.analytics.events

import analytics.NamedAnalyticsEvent

/**
 * Начало онбординга
 */
data class ProfileOnboardingStartEvent(
    override val eventName: String = "Profile Onboarding Start",
    override val optionalName: String = "Profile Onboarding Complete",
    override val properties: Map<String, Any>
) : NamedAnalyticsEvent
