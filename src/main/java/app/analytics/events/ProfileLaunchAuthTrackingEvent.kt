package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Событие перехода к авторизации с экрана профиля
 */
data class ProfileLaunchAuthTrackingEvent(
    override val eventName: String = "Profile Launch Auth",
    override val properties: Map<String, Any>
) : AnalyticsEvent
