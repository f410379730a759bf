package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Событие перехода на портал аккаунта с экрана профиля
 */
data class ProfileLaunchAccountPortalTrackingEvent(
    override val eventName: String = "Profile Launch Account Portal",
    override val properties: Map<String, Any>
) : AnalyticsEvent
