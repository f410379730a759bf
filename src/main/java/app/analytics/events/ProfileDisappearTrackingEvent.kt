package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Событие скрытия экрана профиля
 */
data class ProfileDisappearTrackingEvent(
    override val eventName: String = "Profile Disappear",
    override val properties: Map<String, Any>
) : AnalyticsEvent
