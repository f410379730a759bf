package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Запуск теста с экрана профиля
 */
data class ProfileLaunchTestTrackingEvent(
    override val eventName: String = "Profile Launch Test",
    override val properties: Map<String, Any>
) : AnalyticsEvent
